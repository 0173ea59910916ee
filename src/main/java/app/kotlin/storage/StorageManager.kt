/*
 * Declares an empty interface with no members.
 */
package app.kotlin.storage

interface StorageManager
