package ui;

import java.io.File;

import unnamed.HomeFragment;

/**
 * Runs on the UI thread once a download is written: the file becomes the current one and plays.
 */
public final class UiRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int kind;
    public final File file;

    public UiRunnable(HomeFragment fragment, int kind, File file) {
        this.fragment = fragment;
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final void run() {
        fragment.currentFile = file;
        fragment.isLoading = false;
        fragment.startPlayback();
    }
}
