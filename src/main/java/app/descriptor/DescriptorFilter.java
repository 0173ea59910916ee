package app.descriptor;

import app.descriptor.declarations.ContainedDeclaration;
import app.descriptor.declarations.Declaration;
import app.descriptor.declarations.Property;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.descriptor.types.Descriptor;
import app.descriptor.types.PropertyDescriptor;

/**
 * Function of one argument. Mode 0 (accessorPropertyFilter) and any other mode (declarationFilter)
 * test a descriptor's declaration in different ways.
 */
public final class DescriptorFilter extends Lambda implements Function1 {
    public static final DescriptorFilter declarationFilter = new DescriptorFilter(1, 1);
    public static final DescriptorFilter accessorPropertyFilter = new DescriptorFilter(1, 0);
    public final int mode;

    public DescriptorFilter(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object descriptor) {
        // Any argument that is not a PropertyDescriptor throws ClassCastException instead of
        // returning false.
        Descriptor it = (PropertyDescriptor) descriptor;
        switch (this.mode) {
            case 0: {
                Declaration declaration = it.getConstructor().getDeclaration();
                // Passes only a ContainedDeclaration whose container is a Property. A declaration
                // that is itself a Property fails here.
                return declaration != null && declaration instanceof ContainedDeclaration
                        && ((ContainedDeclaration) declaration).getContainer() instanceof Property;
            }
            default: {
                Declaration declaration = it.getConstructor().getDeclaration();
                // Passes a declaration that is either a Property or a ContainedDeclaration, whatever
                // its container. A null declaration is rejected.
                return declaration != null && ((declaration instanceof Property) || (declaration instanceof ContainedDeclaration));
            }
        }
    }
}
