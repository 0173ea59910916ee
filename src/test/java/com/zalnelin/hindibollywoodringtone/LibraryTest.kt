/*
 * Tests small library pieces bundled with the app, each without any UI. OrderedCache is checked
 * for insertion order, for keeping the first value, for removal while iterating, and for
 * order-sensitive equality. Descriptor filters and function-class supertypes are checked against
 * fixed tables. SchemaDelegate builds, validates, opens and drops the WorkManager schema in a
 * database that exists only in memory.
 */
package com.zalnelin.hindibollywoodringtone

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.work.impl.WorkDatabase_Impl
import app.collections.OrderedCache
import app.database.schema.SchemaDelegate
import app.descriptor.DescriptorFilter
import app.descriptor.declarations.ContainedDeclaration
import app.descriptor.declarations.Declaration
import app.descriptor.declarations.Property
import app.descriptor.types.PropertyDescriptor
import app.descriptor.types.TypeConstructor
import app.kotlin.functions.FunctionClassDescriptor
import app.kotlin.functions.FunctionClassSupertypes
import app.kotlin.storage.StorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    /**
     * Builds a cache in key order, where each value is its key in upper case.
     */
    private fun cache(vararg keys: String) = OrderedCache().apply { keys.forEach { put(it, it.uppercase()) } }

    @Test
    fun orderedCacheKeepsOrderFirstValuesAndSurvivesRemovalWhileIterating() {
        val c = cache("a", "b", "c", "d")
        // put on an existing key returns the old value and, as the next line shows, does not
        // replace it.
        assertEquals("A", c.put("a", "X"))
        assertEquals("[a=A, b=B, c=C, d=D]", c.toString())
        val seen = mutableListOf<Any?>()
        // Entries are removed while this iterator is still going; it must skip what was removed
        // and never throw.
        val it = c.iterator()
        while (it.hasNext()) {
            val e = it.next() as Map.Entry<*, *>
            seen += e.key
            // Removing b while at a means the loop goes on to c.
            if (e.key == "a") { c.removeEntry("a"); c.removeEntry("b") }
            // Removing d while at c ends the loop, so the keys seen are a and c.
            if (e.key == "c") c.removeEntry("d")
        }
        assertEquals(listOf("a", "c"), seen)
        assertEquals("[c=C]", c.toString())
        assertEquals(1, c.size)
        assertEquals(cache("a", "b"), cache("a", "b"))
        // Equality depends on order, so the same entries in another order are not equal.
        assertNotEquals(cache("a", "b"), cache("b", "a"))
        assertNotEquals(cache("a", "b"), cache("a"))
        // The hash, unlike equals, ignores order.
        assertEquals(cache("a", "b").hashCode(), cache("b", "a").hashCode())
        assertEquals("[]", cache("a").apply { removeEntry("a") }.toString())
    }

    @Test
    fun descriptorFiltersTestTheDeclarationKind() {
        val property = object : Property {}
        val plain = object : Declaration {}
        // Builds a descriptor whose type constructor returns the given declaration, or null.
        fun d(decl: Declaration?) = PropertyDescriptor { TypeConstructor { decl } }
        val inProperty = d(ContainedDeclaration { property })
        val inPlain = d(ContainedDeclaration { plain })
        val accessor = DescriptorFilter.accessorPropertyFilter
        val declaration = DescriptorFilter.declarationFilter
        // accessorPropertyFilter passes only a declaration contained in a Property.
        assertEquals(listOf(true, false, false, false), listOf(inProperty, inPlain, d(property), d(null)).map(accessor::invoke))
        // declarationFilter passes any contained declaration and a bare Property, but rejects a
        // bare plain declaration and null.
        assertEquals(listOf(true, true, true, false, false), listOf(inProperty, inPlain, d(property), d(plain), d(null)).map(declaration::invoke))
    }

    @Test
    fun functionClassSupertypesByKind() {
        val storage = object : StorageManager {}
        // Kinds are taken in values() order, and the expected list below follows that order.
        val supertypes = FunctionClassDescriptor.Kind.values().map {
            FunctionClassSupertypes(storage, FunctionClassDescriptor(it)).getSupertypes()
        }
        // Only the first and third kinds have a supertype; the other two have none.
        assertEquals(listOf(listOf("kotlin.Function"), emptyList(), listOf("kotlin.reflect.KFunction"), emptyList<Any>()), supertypes)
    }

    /**
     * Leaves out android_metadata and sqlite_sequence, which the framework creates, so only schema
     * tables are counted.
     */
    private fun tables(db: SupportSQLiteDatabase) = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name NOT IN ('android_metadata','sqlite_sequence')")
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }

    @Test
    fun workManagerSchemaIsCreatedValidatedAndDropped() {
        // A null name gives an in-memory database, and the callback does nothing, so the delegate
        // alone creates the tables.
        val config = SupportSQLiteOpenHelper.Configuration.builder(AppHost.app).name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        val delegate = SchemaDelegate(WorkDatabase_Impl())
        delegate.createAllTables(db)
        // room_master_table is created with the WorkManager tables.
        assertEquals(setOf("Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference", "room_master_table"), tables(db))
        assertTrue(delegate.onValidateSchema(db).isValid)
        delegate.onOpen(db)
        assertEquals(1L, db.compileStatement("PRAGMA foreign_keys").simpleQueryForLong())

        // One extra column is enough to fail validation, and the message names WorkName first.
        db.execSQL("ALTER TABLE WorkName ADD COLUMN extra TEXT")
        val result = delegate.onValidateSchema(db)
        assertFalse(result.isValid)
        assertTrue(result.expectedFoundMsg!!.startsWith("WorkName("))

        delegate.dropAllTables(db)
        // Dropping keeps room_master_table, so it is the only table left.
        assertEquals(setOf("room_master_table"), tables(db))
        db.close()
    }
}
