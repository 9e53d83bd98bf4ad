/*
 * Wraps an Android Handler and hands out PooledMessage holders from one static pool, each filled
 * with a Message that the wrapped handler obtained. The remaining methods forward straight to the
 * handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerWrapper2 {

	/**
	 * Shared by every instance and guarded by synchronizing on the list itself; 50 is only the
	 * initial capacity.
	 */
	public static final ArrayList messagePool = new ArrayList(50);
	public final Handler handler;

	public HandlerWrapper2(Handler handler) {
		super();
		this.handler = handler;
	}


	public final PooledMessage obtainMessage(int what) {
		PooledMessage msg = obtain();
		msg.message = this.handler.obtainMessage(what);
		return msg;
	}

	public final PooledMessage obtainMessage(int what, Object obj) {
		PooledMessage msg = obtain();
		msg.message = this.handler.obtainMessage(what, obj);
		return msg;
	}

	public final void removeMessages(int what) {
		// Zero is rejected, so this method cannot clear messages whose what is 0.
		Preconditions.checkArgument(what != 0);
		this.handler.removeMessages(what);
	}

	public final void removeAllCallbacks() {
		// Passing null as the token removes every pending callback and message on this handler.
		this.handler.removeCallbacksAndMessages((Object)null);
	}

	public final void post(Runnable r) {
		this.handler.post(r);
	}

	public final void sendEmptyMessage(int what) {
		this.handler.sendEmptyMessage(what);
	}

	public static PooledMessage obtain() {
		synchronized(messagePool) {
			// Takes the last element so removal needs no shifting; an empty pool yields a new
			// instance.
			return messagePool.isEmpty() ? new PooledMessage() : (PooledMessage)messagePool.remove(messagePool.size() - 1);
		}
	}
}
