/*
 * Builds, once during class initialization, a fixed set of shared adapter factories and exposes
 * them as public static finals. ExactTypeFactory pairs one class with an adapter,
 * PrimitiveWrapperFactory pairs a primitive type with its boxed class, and each
 * IndexedAdapterFactory is selected by its integer argument. Some adapters are wrapped with
 * nullSafe() before being bound to their type. The JSON tree and enum entries reuse instances held
 * by IndexedAdapterFactory and EnumAdapters rather than creating new ones.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapterConstants {
    public static final ExactTypeFactory classAdapter;
    public static final ExactTypeFactory bitSetAdapter;
    public static final IndexedAdapterFactory booleanFactory;
    public static final PrimitiveWrapperFactory booleanAdapter;
    public static final PrimitiveWrapperFactory byteAdapter;
    public static final PrimitiveWrapperFactory shortAdapter;
    public static final PrimitiveWrapperFactory integerAdapter;
    public static final ExactTypeFactory atomicIntegerAdapter;
    public static final ExactTypeFactory atomicBooleanAdapter;
    public static final ExactTypeFactory atomicIntegerArrayAdapter;
    public static final IndexedAdapterFactory characterFactory;
    public static final PrimitiveWrapperFactory characterAdapter;
    public static final IndexedAdapterFactory stringFactory;
    public static final IndexedAdapterFactory stringBuilderFactory;
    public static final IndexedAdapterFactory stringBufferFactory;
    public static final ExactTypeFactory stringAdapter;
    public static final ExactTypeFactory stringBuilderAdapter;
    public static final ExactTypeFactory stringBufferAdapter;
    public static final ExactTypeFactory urlAdapter;
    public static final ExactTypeFactory uriAdapter;
    public static final ExactTypeFactory inetAddressAdapter;
    public static final ExactTypeFactory uuidAdapter;
    public static final ExactTypeFactory currencyAdapter;
    public static final FactoryAdapter calendarAdapter;
    public static final ExactTypeFactory localeAdapter;
    public static final IndexedAdapterFactory jsonElementFactory;
    public static final ExactTypeFactory jsonElementClassAdapter;
    public static final AdapterFactory enumAdapterFactory;

    static {
        // Some bindings pass the nullSafe() wrapper and others the raw factory; the third argument
        // is 0 or 1 as each line gives it.
        classAdapter = new ExactTypeFactory(Class.class, new IndexedAdapterFactory(12).nullSafe(), 0);
        bitSetAdapter = new ExactTypeFactory(BitSet.class, new IndexedAdapterFactory(21).nullSafe(), 0);
        // This local instance, not booleanFactory, is what backs booleanAdapter; booleanFactory is
        // a separate instance built with its own index.
        IndexedAdapterFactory indexedAdapterFactory = new IndexedAdapterFactory(22);
        booleanFactory = new IndexedAdapterFactory(23);
        booleanAdapter = new PrimitiveWrapperFactory(Boolean.TYPE, Boolean.class, indexedAdapterFactory);
        IndexedAdapterFactory indexedAdapterFactory2 = new IndexedAdapterFactory(24);
        byteAdapter = new PrimitiveWrapperFactory(Byte.TYPE, Byte.class, indexedAdapterFactory2);
        IndexedAdapterFactory indexedAdapterFactory3 = new IndexedAdapterFactory(25);
        shortAdapter = new PrimitiveWrapperFactory(Short.TYPE, Short.class, indexedAdapterFactory3);
        IndexedAdapterFactory indexedAdapterFactory4 = new IndexedAdapterFactory(26);
        integerAdapter = new PrimitiveWrapperFactory(Integer.TYPE, Integer.class, indexedAdapterFactory4);
        atomicIntegerAdapter = new ExactTypeFactory(AtomicInteger.class, new IndexedAdapterFactory(27).nullSafe(), 0);
        atomicBooleanAdapter = new ExactTypeFactory(AtomicBoolean.class, new IndexedAdapterFactory(28).nullSafe(), 0);
        atomicIntegerArrayAdapter = new ExactTypeFactory(AtomicIntegerArray.class, new IndexedAdapterFactory(4).nullSafe(), 0);
        characterFactory = new IndexedAdapterFactory(5);
        // characterAdapter is backed by this local instance, while characterFactory above is a
        // distinct instance.
        IndexedAdapterFactory indexedAdapterFactory5 = new IndexedAdapterFactory(6);
        characterAdapter = new PrimitiveWrapperFactory(Character.TYPE, Character.class, indexedAdapterFactory5);
        // This instance backs stringAdapter below, which captures it before the variable is
        // reassigned.
        IndexedAdapterFactory indexedAdapterFactory6 = new IndexedAdapterFactory(7);
        stringFactory = new IndexedAdapterFactory(8);
        stringBuilderFactory = new IndexedAdapterFactory(9);
        stringBufferFactory = new IndexedAdapterFactory(10);
        stringAdapter = new ExactTypeFactory(String.class, indexedAdapterFactory6, 0);
        stringBuilderAdapter = new ExactTypeFactory(StringBuilder.class, new IndexedAdapterFactory(11), 0);
        stringBufferAdapter = new ExactTypeFactory(StringBuffer.class, new IndexedAdapterFactory(13), 0);
        urlAdapter = new ExactTypeFactory(URL.class, new IndexedAdapterFactory(14), 0);
        uriAdapter = new ExactTypeFactory(URI.class, new IndexedAdapterFactory(15), 0);
        inetAddressAdapter = new ExactTypeFactory(InetAddress.class, new IndexedAdapterFactory(16), 1);
        uuidAdapter = new ExactTypeFactory(UUID.class, new IndexedAdapterFactory(17), 0);
        currencyAdapter = new ExactTypeFactory(Currency.class, new IndexedAdapterFactory(18).nullSafe(), 0);
        // Unlike its neighbours, the calendar adapter is wrapped in a FactoryAdapter rather than
        // bound to a single class here.
        calendarAdapter = new FactoryAdapter(new IndexedAdapterFactory(19), 1);
        localeAdapter = new ExactTypeFactory(Locale.class, new IndexedAdapterFactory(20), 0);
        // The reassignment leaves stringAdapter unchanged, since that binding already holds the
        // earlier instance.
        indexedAdapterFactory6 = IndexedAdapterFactory.treeAdapter;
        jsonElementFactory = indexedAdapterFactory6;
        // jsonElementFactory and this binding share the same treeAdapter instance.
        jsonElementClassAdapter = new ExactTypeFactory(JsonTreeNode.class, indexedAdapterFactory6, 1);
        // The shared enum factory is exposed as is, with no wrapping.
        enumAdapterFactory = EnumAdapters.enumFactory;
    }
}
