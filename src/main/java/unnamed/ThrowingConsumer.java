/*
 * A consumer whose accept never returns normally. Cases 0 and 2 throw ClassCastException for any
 * non-null value and a NullPointerException for null. Every other index has ReflectUtils convert
 * the value to an exception and throws it.
 */
package unnamed;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class ThrowingConsumer implements Consumer {
    public final int index;

    public ThrowingConsumer(int i) {
        this.index = i;
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Every index uses the default composition, and since accept always throws, a chained
        // consumer is never reached.
        switch (this.index) {
            default:
                return Consumer$_CC.$default$andThen(this, consumer);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                if (obj != null) {
                    throw new ClassCastException();
                }
                // Reading this static constant before the throw initializes its holding class.
                SpanHolder missingRoot = MissingRootSpan.MISSING_ROOT;
                // a null value fails with a NullPointerException
                throw null;
            case 1:
                throw ReflectUtils.toException(obj);
            case 2:
                if (obj != null) {
                    throw new ClassCastException();
                }
                SpanHolder missingRootException = RootlessSpan.MISSING_ROOT_EXCEPTION;
                // a null value fails with a NullPointerException
                throw null;
            case 3:
                throw ReflectUtils.toException(obj);
            case 4:
                throw ReflectUtils.toException(obj);
            case 5:
                throw ReflectUtils.toException(obj);
            default:
                throw ReflectUtils.toException(obj);
        }
    }
}
