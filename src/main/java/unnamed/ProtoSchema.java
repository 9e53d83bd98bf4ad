/*
 * Schema methods for ch8 messages that act only on the fl8 unknown-field set in zzc: hashing,
 * equality and serialized size use it, while merging from bytes, writing and several other methods
 * end by throwing. zza builds a new message from keySet, and b hands merging to mk8.b.
 */
package unnamed;

public final class ProtoSchema implements lk8 {

	public final iz1 helper;
	public final ke8 keySet;

	public ProtoSchema(iz1 helper, ke8 keySet) {
		l22 shared = mg8.a;
		this.helper = helper;
		this.keySet = keySet;
	}

	@Override
	public final void a(Object message) {
		this.helper.getClass();
		fl8 unknownFields = ((ch8) message).zzc;
		if (unknownFields.e) {
			unknownFields.e = false;
		}
		l22 shared = mg8.a;
		throw ej7.q(message);
	}

	@Override
	public final int e(ch8 message) {
		return message.zzc.hashCode();
	}

	@Override
	public final boolean g(ch8 message, ch8 other) {
		if (!message.zzc.equals(other.zzc)) {
			return false;
		}
		return true;
	}

	@Override
	public final ch8 zza() {
		ke8 keySet = this.keySet;
		if (keySet instanceof ch8) {
			return ((ch8) keySet).i();
		}
		else {
			vg8 builder = (vg8) ((ch8) keySet).s(5);
			ch8 message = builder.b;
			// When g() is true, the built message first goes through its class's schema a and then
			// h() before it is returned.
			if (!message.g()) {
				return message;
			}
			ch8 message2 = builder.b;
			message2.getClass();
			ek8.c.a(message2.getClass()).a(message2);
			message2.h();
			ch8 message3 = builder.b;
			return message3;
		}
	}

	@Override
	public final void c(Object object, byte[] b, int off, int end, qe8 registry) {
		ch8 message = (ch8) object;
		// The shared fl8.f set is swapped for a fresh fl8.a() before this message could change it.
		if (message.zzc == fl8.f) {
			message.zzc = fl8.a();
		}
		throw ej7.q(message);
	}

	@Override
	public final void b(Object message, Object message2) {
		mk8.b(message, message2);
	}

	@Override
	public final void h(Object message, tt0 reader, hg8 registry) {
		this.helper.getClass();
		iz1.A(message);
		message.getClass();
		throw new ClassCastException();
	}

	@Override
	public final void d(Object message, t15 writer) {
		throw ej7.q(message);
	}

	@Override
	public final int f(ke8 message) {
		fl8 unknownFields = ((ch8) message).zzc;
		int size = unknownFields.d;
		// -1 means the size has not been computed yet
		if (size == -1) {
			int total = 0;
			for (int index = 0; index < unknownFields.a; index++) {
				// Shifting the tag right by 3 drops the wire type and leaves the field number, as
				// in protobuf tags; each entry's sizes are combined through ej7.k and u71.f onto
				// total.
				int number = unknownFields.b[index] >>> 3;
				bf8 value = (bf8) unknownFields.c[index];
				int firstSize = ag8.a(8);
				int secondSize = ag8.a(16);
				int numberSize = ag8.a(number) + secondSize;
				int thirdSize = ag8.a(24);
				int length = value.c();
				total = u71.f(firstSize + firstSize, numberSize, ej7.k(length, length, thirdSize), total);
			}
			unknownFields.d = total;
			return total;
		}
		return size;
	}

	@Override
	public final boolean zzl(Object message) {
		throw ej7.q(message);
	}
}
