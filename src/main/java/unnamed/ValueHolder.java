/*
 * Bundles many unrelated behaviours behind one class. Every constructor fixes `kind` and stores
 * one object in `delegate`, and each interface method casts `delegate` to the one type it needs,
 * then forwards to it or reads its fields. An instance therefore works only with the methods that
 * match the object it was built with; any other method fails at its cast with ClassCastException.
 * The integer constructor picks a default delegate for each kind, while the other constructors
 * store a given value or build one, such as a grid of segment objects, a marked stream or a weak
 * reference. A few methods carry their own logic instead of forwarding: a long bitwise update of a
 * state object's fields, assembly of a JSON description of a driving context, key building through
 * a manager object, and a stored-message read that can fall back to a default message.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import j$.util.Objects;
import j$.util.Optional;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.InvalidAlgorithmParameterException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueHolder implements hf7, r42, g50, jd, LayoutProvider, ve1, i71, tu0, OnCompleteListener, el, e50, ResultSource2, p4c, ChildInitializer, vub {
   /**
    * The single backing object. Its runtime type is decided by the constructor and must match the
    * cast in whichever method is called. Because the field is public and not final, outside code
    * can also replace it, and the casts then apply to the new value.
    */
   public Object delegate;
   /**
    * Set once by every constructor. In the shown code only toString reads it, to decide whether to
    * forward to the delegate.
    */
   public final int kind;
   public static volatile ValueHolder instance = null;
   /**
    * Projection for q(): the query returns only this one column.
    */
   public static final String[] DATA_COLUMN = new String[]{"_data"};

   /**
    * Chooses a default delegate from the kind. For example, kind 2 holds the main-thread Handler
    * used by runOnMain, kind 9 the lz6 used by f, u and toString, kind 11 the ObjectHolder used by
    * z, and kind 16 the Locale used by formatLocalTime. Every kind not listed, including negative
    * ones, gets a CopyOnWriteArrayList.
    */
   public ValueHolder(final int kind) {
      this.kind = kind;
      switch(kind) {
      case 2:
         // Bound to the main looper, so tasks posted through runOnMain run on the main thread
         // whatever thread posts them.
         this.delegate = new Handler(Looper.getMainLooper());
         break;
      case 6:
         this.delegate = new ArrayList();
         break;
      case 8:
         this.delegate = new Object();
         break;
      case 9:
         this.delegate = new lz6(c2a.a);
         break;
      case 10:
         this.delegate = null;
         break;
      case 11:
         this.delegate = new ObjectHolder(21);
         break;
      case 16:
         // Fixes the language of day names and the digits in formatted times regardless of the
         // device locale. For example, "EEEE" yields an English weekday name.
         this.delegate = Locale.US;
         break;
      default:
         // A copy-on-write list: iterators work over a snapshot, so adding or removing entries
         // during iteration does not disturb a running loop.
         this.delegate = new CopyOnWriteArrayList();
      }

   }

   /**
    * Kind 21. get(index) returns this same kd2 for every index.
    */
   public ValueHolder(float first, float second) {
      this.kind = 21;
      this.delegate = new kd2(first, second);
   }

   /**
    * Kind 3. Builds one row of es objects per interval between consecutive times, so times.length
    * - 1 rows in all. modes needs an entry per interval, and values needs an entry per time. Each
    * row pairs the coordinates of values[index] with those of values[index + 1]. For example, with
    * times {0, 1, 2}, the stored array has two rows.
    */
   public ValueHolder(final int[] modes, final float[] times, final float[][] values) {
      this.kind = 3;
      int count = times.length - 1;
      es[][] arcs = new es[count][];
      // lastMode persists across intervals so that code 3 alternates. modes {3, 3, 3} yields 2, 1,
      // 2, and {2, 3} yields 2, 1. Codes 0, 4 and 5 leave lastMode untouched. An unrecognised code
      // keeps the previous interval's mode, starting from 1.
      int lastMode = 1;
      int mode = 1;
      int next;
      for(int index = 0; index < count; index = next) {
         switch(modes[index]) {
         case 0:
            mode = 3;
            break;
         case 1:
            lastMode = 1;
            mode = lastMode;
            break;
         case 2:
            lastMode = 2;
            mode = lastMode;
            break;
         case 3:
            // toggles between modes 1 and 2
            if (lastMode != 1) {
               lastMode = 1;
            } else {
               lastMode = 2;
            }
            mode = lastMode;
            break;
         case 4:
            mode = 4;
            break;
         case 5:
            mode = 5;
            break;
         default:
            break;
         }

         final float[] from = values[index];
         next = index + 1;
         final float[] to = values[next];
         final float startTime = times[index];
         final float endTime = times[next];
         // Half the number of entries, rounded up. Entry 2k supplies the x value and entry 2k + 1
         // the y value of arc k. For example, 4 floats give arcs from (0, 1) and (2, 3).
         int arcCount = from.length / 2 + from.length % 2;
         final es[] row = new es[arcCount];

         for(int arc = 0; arc < arcCount; ++arc) {
            final int x = arc * 2;
            final int y = x + 1;

            // Every arc in a row shares the interval's mode and its start and end times. Only the
            // coordinates differ from arc to arc.
            row[arc] = new es(mode, startTime, endTime, from[x], from[y], to[x], to[y]);
         }

         arcs[index] = row;
      }

      // Stored as a two-level array indexed first by interval, then by arc within that interval.
      this.delegate = arcs;
   }

   /**
    * Stores any value with any kind and does no checking. The caller must pick a value whose type
    * matches the methods that will be called.
    */
   public ValueHolder(final Object value, final int kind) {
      this.kind = kind;
      this.delegate = value;
   }

   /**
    * Kind 4. The client is required to be non-null here, so e(l21) can dereference it without a
    * check.
    */
   public ValueHolder(final h50 client) {
      this.kind = 4;
      Objects.requireNonNull(client);
      this.delegate = client;
   }

   /**
    * Kind 12. The mark is placed before anything is read, so each later reset in l() rewinds to
    * the very start. By the usual mark contract, this holds only while no more than 5242880 bytes
    * (5 × 1024 × 1024) have been read since the mark.
    */
   public ValueHolder(final InputStream stream, final f84 pool) {
      this.kind = 12;
      final e56 delegate = new e56(stream, pool);
      this.delegate = delegate;
      delegate.mark(5242880);
   }

   public ValueHolder(final xo3 manager, final Class primitiveClass) {
      this.kind = 13;
      // Accepts the class if it is a key in the manager's map, or if it is Void. Otherwise it
      // reports through eo.t, and if that call returns, `throw null` raises a
      // NullPointerException, so the object is never built for an unsupported class.
      if (!((Map)manager.c).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
         eo.t(vr5.o("Given internalKeyMananger ", manager.toString(), " does not support primitive class ", primitiveClass.getName()));
         throw null;
      } else {
         this.delegate = manager;
      }
   }

   public ValueHolder(final rx3 target) {
      this.kind = 22;
      Objects.requireNonNull(target);
      // Held only weakly, so this holder does not keep the target reachable once other references
      // are gone.
      this.delegate = new WeakReference(target);
   }

   public static dzc create(final kkd input) {
      new uza(12);
      new HashMap();
      throw null;
   }

   public static ValueHolder fromValue(final int value) {
      return new ValueHolder(ac8.a(hpd.a(value)), 24);
   }

   @Override
   public void Q(final int value) {
      ((rv2)this.delegate).Q(value);
   }

   @Override
   public void R() {
      ((rv2)this.delegate).R();
   }

   // updates the state words in place; the arguments are not read
   @Override
   public void b(final byte[] input, final byte[] output) {
      // Works only with bitwise AND, OR, XOR and NOT on ints, with no shifts or arithmetic. Each
      // bit of every result therefore depends only on the same bit position of the inputs, and
      // overflow cannot occur. Many fields are both read and overwritten within the one pass.
      // Locals cache values read earlier, so the order of statements decides whether a step sees a
      // field's old value or its new one.
      md9 state = (md9)this.delegate;
      int x0 = state.f0 ^ state.I2 ^ state.e2;
      int r2 = state.r2;
      int x1 = ~x0 & r2;
      int x2 = ~r2;
      int q2 = state.q2;
      int g2 = state.g2;
      int x3 = q2 ^ g2 ^ state.G1 ^ state.t2;
      // A read-modify-write of F0. K0's old value is read here, and K0 is only replaced later with
      // ~x58. Moving that later write above this line would change F0.
      int x4 = state.F0 = state.K0 ^ x3 ^ state.F0;
      int x5 = x3 ^ state.Z1 ^ state.a0;
      state.a0 = x5;
      int x6 = state.B;
      int f = state.f;
      int x7 = x6 | f;
      int x8 = state.n2 ^ x7;
      int x9 = state.u1 ^ x8;
      int x10 = ~f;
      int x11 = x7 & x10;
      int x12 = state.Z;
      int x13 = state.J;
      int x14 = x13 | x11 ^ x12;
      int x15 = ~x11 & x12;
      int x16 = state.N1;
      int x17 = x16 ^ x15;
      int l = state.l;
      int x18 = state.S1;
      int x19 = r2 & ~(~(l ^ x15) & x18);
      int x20 = state.c ^ x7;
      int x21 = ~x13;
      int x22 = ~x7 & x12 ^ f;
      int x23 = x22 ^ state.i1;
      int x24 = x12 & f;
      int x25 = state.I1;
      int x26 = x25 | ~g2 & f;
      int x27 = x6 & x10;
      int x28 = x12 & x27;
      int x29 = r2 & (~(x27 ^ x28 ^ state.T1) & x18 ^ (x13 | x7 & x12 ^ x11)) ^ (x23 ^ ~((x16 ^ x28) & x13) & x18) ^ state.b;
      state.b = x29;
      int y2 = state.y2;
      int x30 = y2 | x29;
      int x31 = ~y2;
      // i1 was already read into x23 before this write, so that earlier step used the value from
      // the previous call.
      int x32 = state.i1 = ~x29;
      int x33 = x6 ^ f;
      int x34 = state.M1;
      int x35 = x17 ^ x20 & x21 ^ ~(l ^ (x16 ^ x12 & x33) & x21) & x18;
      int x36 = x8 ^ x14 ^ x18 & (x12 ^ (x6 ^ x28) & x21);
      int x37 = x34 ^ (x22 ^ (x16 ^ ~x33 & x12) & x21) & x18 ^ x19 ^ state.u;
      state.u = x37;
      int e = state.e;
      int x38 = e ^ x37;
      int x39 = x0 & x2;
      int x40 = x37 & e;
      int x41 = e | x37;
      int x42 = x18 & (x24 ^ (x13 | x33));
      int x43 = state.C1 ^ f ^ x26 ^ state.c2;
      int x44 = x43 ^ x1 ^ state.O0;
      state.O0 = x44;
      int x45 = ~e;
      int x46 = state.K1;
      int x47 = ~x44;
      int x48 = x46 & x47;
      int x49 = ~x48;
      int x50 = x46 & x49;
      int x51 = x44 ^ x46;
      int x52 = ~x46;
      int x53 = x44 & x52;
      int x54 = x46 | x53;
      int x55 = x46 | x44;
      int x56 = x43 ^ x39 ^ state.s0;
      state.s0 = x56;
      int x57 = x29 | x56;
      // x1 is read here with its old value. It is reassigned near the end of the g0/W chain, so
      // the new value only takes effect on the next call.
      int x58 = r2 & ~(state.x1 ^ x10 & x12 ^ x42) ^ x36 ^ state.f1;
      int x59 = state.K0 = ~x58;
      int x60 = r2 & ~(x9 ^ x18 & (x6 ^ x24 ^ state.r1));
      int g = state.g;
      int x61 = x35 ^ x60 ^ g;
      state.r1 = x61;
      int i0 = state.i0;
      int x62 = i0 | x61;
      int w = state.w;
      int x63 = state.Y0;
      int x64 = state.S;
      int x65 = ~w;
      int x66 = (state.C2 ^ x63 & ~x64) & g;
      int x67 = x64 | state.E1;
      int x68 = ~(state.m1 ^ x67) & g ^ state.Q1 ^ state.r;
      int h2 = state.h2;
      int x69 = h2 | x68;
      int j = state.j;
      int x70 = ~x68 & j;
      int x72 = state.c0 ^ x70;
      int x73 = state.H;
      int x74 = ~x72 & x73;
      int p2 = state.p2;
      int x75 = p2 & (x69 | x73);
      int x76 = j ^ x69;
      int x77 = x73 & x76;
      int x78 = state.G2 ^ (x76 | x73);
      int x79 = ~x73;
      int x80 = ~h2;
      int l1 = state.l1;
      int x81 = x72 ^ x76 & x79;
      int x82 = x29 & x31;
      int x83 = x68 ^ h2;
      int z0 = state.z0;
      int x84 = j ^ x68;
      int x85 = h2 | x84;
      int x86 = x73 & (x70 ^ x85);
      int x87 = x84 & x80;
      int x88 = x73 & x87;
      int x89 = (state.J2 ^ (x84 ^ x85) & x79) & p2;
      int x90 = x84 ^ h2 ^ state.k2;
      int v0 = state.v0;
      int x91 = x90 ^ x89;
      int x92 = x91 ^ (z0 | x70 ^ j & x68 & x80 ^ l1 ^ ~(x83 ^ ((j | x68) ^ x69) & x79) & p2) ^ v0;
      state.v0 = x92;
      int x93 = x92 & x52;
      int x94 = x55 ^ x92;
      int x95 = x92 & x47;
      int x96 = x50 ^ x95;
      int x97 = ~x53 & x92 ^ x51;
      int x98 = x92 & x49;
      int x99 = x48 ^ x98;
      int x100 = x29 & ~x92;
      int x101 = x100 & x31;
      int x102 = state.T0 = x100 ^ x101;
      int x103 = x48 ^ x92 & x48;
      int x104 = x92 & x29;
      int x105 = x104 ^ y2;
      int x106 = y2 | x104;
      int x107 = x104 & x31;
      int x108 = x29 & ~x104;
      int x109 = y2 | x108;
      int x110 = x29 ^ x109;
      int x111 = x108 ^ x82;
      state.Z1 = x111;
      int x112 = state.a = x92 ^ x29;
      int x113 = state.C0 = y2 | x112;
      int x114 = x46 ^ x92 & x44;
      int x115 = x46 ^ x95;
      int x116 = x92 & x54;
      int x117 = x44 ^ x116;
      int x118 = x92 & x32;
      int x119 = x118 ^ y2;
      int x120 = x53 ^ x98;
      int x121 = x29 | x92;
      int x122 = x121 & x31;
      int x123 = x46 ^ x92 & ~x50;
      int x124 = state.I = x29 ^ x122;
      int x125 = state.P1;
      int x126 = y2 | x121;
      int x127 = x125 & ~(x107 ^ x122 & x47);
      int x128 = state.z = x92 ^ x126;
      int x129 = state.V0 = x53 ^ x116;
      int x130 = x51 ^ x92 & x46;
      int x131 = x51 ^ x95;
      int x132 = ~x55;
      // The old N1 was captured in x16 near the start and is still used through that local after
      // this assignment.
      state.N1 = x116;
      int x133 = x68 ^ x87;
      int x134 = x91 ^ ~(x78 ^ ~(x133 ^ x86) & p2) & z0 ^ state.E;
      int x135 = x134 | i0;
      int x136 = x92 & ~x51 ^ x51;
      int x137 = state.G2 = ~x134;
      int x138 = x133 ^ state.h1 ^ x75 ^ (x81 ^ ~(x72 ^ (x85 | x73)) & p2) & ~z0 ^ state.m;
      state.m = x138;
      state.y0 = ~x138;
      int x139 = x68 & ~j;
      int x140 = state.I0 ^ (x83 ^ x88 ^ ~(x139 ^ x74) & p2 ^ (z0 | x76 ^ x77 ^ p2 & (x139 & x79)));
      state.I0 = x140;
      int x141 = x140 | x29;
      int x142 = state.g = ~x140;
      int x143 = x64 | state.U1;
      int x144 = state.O ^ x143 ^ state.d1 ^ state.d;
      int x145 = state.g0 & x144;
      int x146 = state.M0 ^ x145;
      int x147 = x13 ^ ~state.o1 & x144;
      int t1 = state.t;
      int x148 = t1 & x147;
      int x149 = state.w0 & x144;
      int x150 = t1 & ~(state.H0 ^ x149);
      int x151 = state.W1 & x144;
      int u0 = state.u0;
      int x152 = x144 & ~p2;
      int x153 = state.u0 = x152 ^ u0;
      int x154 = state.S0;
      int k1 = state.k1;
      int x155 = ~x154;
      int x156 = ~k1;
      int m2 = state.m2;
      int x157 = x152 ^ x152 & x156;
      int x158 = m2 ^ x157 & x155;
      int x159 = ~x152;
      int x160 = state.m2 = x144 & x159;
      int x161 = k1 | x152;
      int x162 = t1 & ~(x6 ^ ~state.b1 & x144);
      int x163 = state.D0 & x144;
      int x164 = t1 & (state.E0 ^ x163);
      int s2 = state.s2;
      int x165 = s2 & ~(x146 ^ x164);
      // Compound XOR: r0 keeps its previous contents XORed with x144, and x166 receives the new
      // value.
      int x166 = state.r0 ^= x144;
      int x167 = p2 | x144;
      int x168 = k1 | x167;
      int x169 = k1 | x144;
      int x170 = x154 & x159;
      int n0 = state.n0;
      int k0 = state.k0;
      int x171 = (x61 ^ x62) & x65;
      int x172 = n0 ^ x163 ^ x162 ^ s2 & ~(x151 ^ t1 & ~(k0 ^ x144 & k1)) ^ state.M;
      int x173 = x61 ^ x172;
      int x174 = x134 | x172 ^ (i0 | x173);
      int x175 = x173 ^ i0 ^ x135;
      int x176 = i0 | x172;
      int x177 = x172 & x137;
      int x178 = x61 & x172;
      state.l1 = x178;
      int x179 = i0 | x178;
      int x180 = x61 ^ x179;
      int x181 = (x178 ^ i0) & x137;
      int x182 = ~i0;
      int x183 = ~x178 & x172;
      int x184 = w | x183 ^ x179 ^ (x134 | x176);
      int x185 = x183 | i0;
      int x186 = x178 & x182;
      int x187 = x134 & ~x185;
      int x188 = state.A1 = x180 ^ x134 ^ (w | x172 ^ x186 ^ x185 & x137);
      int x189 = ~x172;
      int x190 = x61 & x189;
      int x191 = (x190 ^ x190 & x182) & x137;
      int x192 = x172 & ~x61 & x182;
      int x193 = (x192 ^ x61) & x137;
      int x194 = x172 | x61;
      int x195 = x194 & x189;
      int x196 = ((state.D0 = x195 ^ x176) ^ x177) & x65;
      int x197 = x178 ^ (i0 | x194);
      int x198 = state.U0 = x197 ^ x181 ^ (x180 ^ x134 & ~(x178 ^ (i0 | x195))) & x65;
      int x199 = state.w = x175 ^ (x61 ^ x194 & x182 ^ (x134 | x192)) & x65;
      int x200 = state.W1 = x194 ^ x185 ^ (x134 | x195) ^ x184;
      state.Q0 = x189;
      int x201 = ~x144;
      int x202 = p2 & x201;
      int x203 = x202 & x156 & x155;
      int x204 = x144 | x202;
      int x205 = x204 & x156;
      int x206 = x154 | x202 ^ x205;
      int x207 = x204 ^ x168;
      state.E0 = x207;
      int x208 = x202 ^ x169;
      int x209 = state.C2 = x160 ^ x205;
      int x210 = x92 & x132;
      int x211 = state.g0 = (state.p0 = x209 ^ (x154 | x167 ^ x205)) ^ (x207 | x73);
      int x212 = state.P;
      int x213 = (state.x1 = x211 ^ ~(x207 ^ (x153 ^ x204 & x155) & x79) & x212) ^ state.W;
      state.W = x213;
      state.n1 = ~(x199 ^ ~(x187 ^ x171) & x213 ^ x73);
      state.g2 = (state.c0 = x200 ^ ~x193 & x213) ^ g2;
      state.d0 = (state.k0 = x188 ^ ~(x197 ^ x191 ^ x196) & x213) ^ state.d0;
      state.Z = x198 ^ ~(x190 ^ x186 ^ x174) & x213 ^ x12;
      int x214 = x202 ^ k1;
      int x215 = state.Q1 = x214 ^ x170;
      int x216 = (state.b1 = x166 ^ t1 & (x144 & x13 ^ state.X)) ^ x165 ^ state.Z0;
      int x217 = ~x216;
      int x218 = x117 ^ x46 & x217;
      int x219 = x48 ^ (e | x116 ^ (x216 | x136));
      int x220 = e | x114 & x217;
      int x221 = x94 ^ (x216 | x103);
      int x222 = e | x129 ^ x131 & x217;
      int x223 = x130 ^ ~x93 & x216;
      int x224 = (x44 ^ x130 & x217) & x45;
      int x225 = e | x50 ^ x120 & x217;
      int x226 = x115 ^ ~x97 & x216;
      int x227 = e | x96 ^ (x216 | x96);
      int x228 = x123 ^ (x216 | x115);
      int x229 = state.l = x120 ^ x216 & x99 ^ (x94 ^ x210 & x217) & x45;
      state.X0 = x217;
      int x230 = e | x136 ^ x51 & x217;
      int x231 = x115 ^ x216 & x131;
      int x232 = p2 ^ x169;
      int x233 = x154 & x232;
      int x234 = (x208 ^ x154 & ~x169) & x79;
      int m0 = state.m0;
      int x235 = x121 ^ x106;
      int x236 = x121 ^ x101;
      int x237 = x104 ^ x109;
      int x238 = x37 & x45;
      int x239 = x29 ^ x30;
      int x240 = p2 ^ x144;
      int x241 = k1 | x240;
      int x242 = x144 ^ x241;
      int x243 = s2 & ~(m0 & x201);
      int x244 = ~(x158 ^ (x242 ^ x152 & x155) & x79) & x212;
      int x245 = state.B1;
      int x246 = x152 ^ x241 ^ x206 ^ x73 ^ x212 & (x242 ^ x233 ^ (x157 ^ x240 & x155) & x79) ^ x245;
      int x247 = x5 & x246;
      int x248 = ~x246;
      int x249 = state.U1 = x38 & x248;
      int x250 = state.H0 = x37 ^ (x246 | x40);
      int x251 = x41 ^ (x246 | x41);
      int x252 = x41 & x248;
      int x253 = x37 ^ x249;
      int x254 = x38 ^ x249;
      state.z2 = x248;
      int x255 = state.n2 = x37 ^ x252;
      int x256 = e ^ x249;
      int x257 = x38 ^ x40 & x248;
      int x258 = n0 ^ x144 ^ x148;
      int x259 = x144 & ~state.V;
      int x260 = state.B2 ^ x259;
      int x261 = p2 & x144;
      // B2 was read into x260 just above, so the old value feeds later steps while the field now
      // holds p2 & x144.
      state.B2 = x261;
      int x262 = x232 ^ (x240 ^ x161 | x154) ^ x234 ^ ~(x214 ^ x261 & x156 & x155 ^ (x208 ^ x261 & x155 | x73)) & x212
            ^ state.t0;
      state.t0 = x262;
      int x263 = x58 ^ x262;
      state.n0 = x263;
      int x264 = x262 & x59;
      int x265 = ~x264;
      int x266 = x262 & x265;
      int x267 = x266 | x4;
      int x268 = ~x262;
      int x269 = x58 & x268;
      int x270 = x262 | x269;
      int x271 = x4 & x270;
      int x272 = x58 | x262;
      int x273 = x58 & x262;
      state.m1 = x268;
      int x274 = (state.M0 = (state.H = x215 ^ (state.o2 = x261 ^ x203) & x79) ^ x244) ^ state.c1;
      state.c1 = x274;
      int x275 = state.j1 = x235 ^ x274 & x236;
      int x276 = ~x274;
      int x277 = state.T1 = x102 ^ x239 & x276;
      int x278 = x112 ^ x126;
      int x279 = state.N0 = x278 ^ (x124 | x274);
      int x280 = x274 & x104;
      int x281 = state.F1 = x275 ^ (x111 ^ x110 & x276 | x44);
      int x282 = state.N;
      state.J0 = ~(x281 ^ x125 & ~(x277 ^ (x102 ^ x280) & x47) ^ x282);
      state.T = ~((state.b0 = x279 ^ (x44 | x274 & (x112 ^ x109) ^ x278)) ^ x127 ^ state.T);
      int x283 = state.O1 = x124 ^ x274 & ~x278 ^ (x113 ^ x274 & x278) & x47;
      state.S1 = ~((state.F2 = (state.e0 = (state.K = x112 ^ x274 & y2) ^ (x110 ^ x274 & ~x111) & x47)
            ^ x125 & (x119 ^ x274 & x118 ^ (x237 ^ x274 & x239 | x44))) ^ x18);
      state.p2 = ~(x283 ^ x125 & ~((state.x0 = x128 ^ x280) ^ (x113 ^ ~x105 & x274 | x44)) ^ p2);
      int x284 = x258 ^ s2 & ~(x260 ^ t1 & ~(x144 & x21 ^ state.v2)) ^ state.y;
      state.y = x284;
      int x285 = state.i;
      int x286 = ~x284;
      int x287 = x285 & x286;
      state.o1 = x286;
      int x288 = x144 & ~state.w1;
      int x289 = state.V1 ^ x288 ^ x150 ^ x243 ^ x64;
      int x290 = x5 & x289;
      int x291 = state.w1 = ~x289;
      int x292 = x246 | x289;
      int x293 = state.A0 ^ (x64 | x245) ^ x66 ^ state.x;
      int x294 = state.R1;
      int x295 = state.P0;
      int x296 = x295 ^ (x293 | x294);
      int h = state.h;
      int x297 = x231 ^ x224;
      int x298 = x228 ^ x230;
      int x299 = x221 ^ x227;
      int x300 = x226 ^ x225;
      int x301 = x223 ^ x220;
      int x302 = x218 ^ x222;
      int d2 = state.d2;
      // B1 was captured in x245 before this write, and that local, not the new field value, is
      // what x246 was built from.
      int x303 = state.B1 = d2 ^ h & x293;
      int x304 = state.L1 ^ ~x295 & x293;
      int x305 = state.R0;
      int x306 = ~state.h0 & x293;
      int x307 = x305 & ~(state.F ^ x306);
      int x308 = state.q1 & x293;
      int x309 = x305 & ~(state.n ^ x308);
      // L0 is read and written in the same statement: its previous value is ORed with x293 and
      // then XORed with d2.
      int x310 = state.L0 = d2 ^ (state.L0 | x293);
      int t11 = state.t1;
      int x311 = ~x293;
      int x312 = (state.k = (state.P0 = (state.t1 = h ^ t11 & x311) ^ x305 & x304) ^ state.k) ^ state.Y;
      state.Y = x312;
      int x313 = ~x312;
      state.k1 = x229 ^ x219 & x313 ^ k1;
      state.x2 = x299 ^ (x302 | x312) ^ state.x2;
      state.v = ~(state.v ^ (x301 ^ (x312 | x297)));
      int x314 = state.H1;
      state.C1 = ~(x300 ^ x298 & x313 ^ x314);
      int x315 = x296 ^ x305 & ~(x294 ^ x293 & ~state.A) ^ state.a1 ^ state.s;
      state.s = x315;
      int x316 = x246 | x315;
      int x317 = ~x315;
      int x318 = x289 & x317;
      int x319 = x5 & (x318 ^ x246);
      int x320 = state.V1 = x318 ^ x292;
      int x321 = x246 | x318;
      int x322 = x315 ^ x289;
      int x323 = x61 & ~(x320 ^ x247);
      int x324 = state.I2 = x322 ^ (x246 | x322);
      int x325 = state.c2 = x322 ^ x246;
      int x326 = x315 & x248;
      int x327 = state.A = x5 | x326;
      int x328 = x315 ^ x321;
      int x329 = x238 ^ x252;
      int x330 = state.R1 = x325 ^ x326 & ~x5 ^ x61 & ~(x318 ^ x322 & x248 ^ x5 & (x289 ^ x318 & x248));
      int x331 = x315 | x289;
      state.g1 = x331;
      int x332 = state.t2 = x325 ^ ~(x322 ^ x292) & x5 ^ x61 & (x324 ^ x5 & (x331 ^ x321));
      int x333 = x331 ^ x316 ^ x319;
      int x334 = x333 ^ x61 & x333 | i0;
      int x335 = x61 & ~(x5 & ~(x246 | x331));
      int x336 = x138 & (x250 ^ x315 & ~x38);
      int x337 = x138 & ~(x254 ^ x253 & x315);
      int x338 = state.k2 = x250 ^ (x315 | x254);
      int x339 = x255 ^ x315 & x257 ^ x138 & (x329 ^ (x315 | x38));
      int f2 = state.f2;
      int x340 = x338 ^ x138 & ~(x249 ^ x315 & ~x256);
      state.f2 = x340 ^ x339 & x46 ^ f2;
      state.z0 = ~((x46 | x339) ^ x340 ^ z0);
      state.Z0 = x317;
      int x341 = x315 & x291;
      state.p1 = x341;
      int x342 = x341 & x248;
      state.o = x342;
      state.d = ~(x330 ^ (i0 | x327 ^ x61 & (x342 ^ x290)) ^ x144);
      state.r = x332 ^ ((state.G1 = (state.w0 = x331 ^ x342) ^ x5 & x315) ^ x61 & (x328 ^ x5 & x341) | i0) ^ x68;
      int x343 = x289 | x341;
      state.m0 = x343;
      int x344 = state.V = (state.e = x320 ^ (x5 | x343 & x248)) ^ x335;
      int x345 = state.i0 = (state.J2 = x343 ^ x61 & (x5 & ~(x322 ^ x326))) & x182 ^ x344;
      int x346 = x329 ^ x315 & ~x37 ^ x337;
      // Uses the local f captured at the start, not any value written during this pass. The same
      // holds for j, r2 and s2 below.
      state.f = ~(x345 ^ f);
      state.a1 = ~((state.f0 = (state.q0 = x341 ^ x246 ^ x5) ^ x323) ^ x334 ^ x293);
      int x347 = x40 ^ x315 & ~x251 ^ x336;
      state.J = (x46 | x347) ^ x346 ^ x13;
      state.S0 = x347 & x46 ^ x346 ^ x154;
      int x348 = x293 & state.v1 ^ state.C;
      int x349 = x305 & (x293 & ~x282 ^ state.s1);
      int p = state.p;
      int x350 = (x349 ^ x348) & ~p ^ (x310 ^ x309) ^ state.b2;
      state.b2 = x350;
      int x351 = x263 ^ x350;
      int x352 = ~x4;
      int x353 = state.N = ~x351 & x4 ^ x263;
      int x354 = x350 & x269;
      int x355 = x350 & x262;
      int x356 = x273 ^ x350;
      int x357 = state.B0 = x356 ^ x271;
      int x358 = x350 & x268;
      int x359 = x269 ^ x358;
      int x360 = x350 & x265;
      int x361 = x58 ^ x354;
      state.j = x357 ^ (x361 ^ (x4 | x264 ^ x354)) & x137
            ^ (x172 | x58 ^ (x266 ^ x355 | x4) ^ (x134 | x350 & ~x269 ^ x269 ^ (x4 | x355))) ^ j;
      state.r2 = ~((x273 ^ x350 & ~x266 ^ x267 ^ (x134 | x359 & x352 ^ (x58 ^ x360))) & x189
            ^ (x263 ^ x356 & x352 ^ (x134 | x359 ^ (x263 ^ x350 & x270) & x352)) ^ r2);
      int x362 = x350 & x264;
      state.d1 = (x134 | x362 ^ x4 & x354) ^ ((x350 & x58 ^ x266 | x4) ^ x361)
            ^ (x172 | x362 ^ (x272 ^ x358 | x4) ^ (x134 | x58 ^ x4 & x358)) ^ x305;
      state.s2 = ~((x350 & ~x272 ^ x266 ^ x351 & x352 ^ (x134 | x262 ^ x354 ^ (x264 ^ x358) & x352)) & x189
            ^ (x353 ^ (x263 ^ (x264 ^ x360) & x352) & x137) ^ s2);
      int x363 = (x305 & ~(x293 & x314 ^ state.D) ^ (x314 ^ x314 & x311) | p) ^ (x303 ^ x307) ^ state.G;
      state.G = x363;
      int x364 = ~x363;
      int x365 = x29 & x364;
      state.M = x365;
      int x366 = (x365 | x363) & x142;
      int x367 = state.x = x363 ^ x366;
      state.h0 = x29 ^ x366;
      int x368 = x363 & x32;
      state.R0 = x368;
      state.D = x29 ^ x365 & x142 ^ (x56 | ~x368 & x363);
      int x369 = x29 ^ x368 & x142;
      state.h1 = x363 ^ x141 ^ x56;
      int x370 = x29 ^ (x140 | x363);
      int x371 = ~x56;
      state.Y0 = x370 & x371;
      int x372 = x285 & x363;
      int q = state.q;
      int x373 = x364 & q;
      int x374 = x373 ^ x285;
      int x375 = (x373 ^ (state.K1 = x285 & x373)) & x286;
      int x376 = x363 & q;
      state.l2 = x262 | x372 & x286 ^ x376;
      int x377 = x363 | q;
      state.q2 = x377;
      int x378 = x372 ^ x377;
      state.E = x284 & ~(x285 & ~x376 ^ x376) ^ x378;
      int x379 = ~x370 & x56 ^ x367;
      int x380 = x285 & x377;
      state.O = x363 & ~q ^ x380;
      int x381 = x285 & ~x377;
      state.W0 = (x375 ^ x381 ^ (x262 | x377)) & x352;
      int x382 = x377 & x286;
      int x383 = state.a2 = x374 ^ x382 ^ (x262 | x376 ^ x372 ^ (x284 | x377));
      int x384 = x377 ^ x285;
      state.f1 = x384;
      int x385 = state.v1 = (x284 | q ^ x381) ^ (q ^ x380);
      state.u1 = x284 | x369 ^ x371 & (x363 & x142);
      int x386 = x140 | (x29 | x363);
      state.H1 = x386;
      state.C = x379 ^ x386 & x286;
      state.e2 = x284 | x386 ^ x57;
      int x387 = x363 ^ q;
      state.M1 = x387;
      int x388 = x285 & ~x387 ^ x377;
      state.I1 = ~((state.q1 = ((state.c = x363 ^ (x284 | x388)) ^ (x262 | x284 & ~x378 ^ x384) | x4) ^ x383) ^ x25);
      state.B = (state.E1 = (state.s1 = (state.y1 = x387 ^ x287) ^ (x262 | x378 & x286 ^ x384)) ^ (x385 ^ (x382 ^ x388) & x268 | x4))
            ^ x6;
   }

   @Override
   public void c() {
      ((e56)this.delegate).e();
   }

   @Override
   public long getCount() {
      return ((ce6)this.delegate).c;
   }

   /**
    * Wraps another i71. A null returned by the inner delegate becomes an empty Optional, so
    * callers never receive a bare null from this method.
    */
   @Override
   public Object k(final Object value) {
      ResponseBody body = (ResponseBody)value;
      return Optional.ofNullable(((i71)this.delegate).k(body));
   }

   /**
    * Rewinds the stream to the mark set in the constructor and returns the same e56 object each
    * time, so every caller shares one stream and its position.
    */
   @Override
   public Object l() {
      e56 stream = (e56)this.delegate;
      stream.reset();
      return stream;
   }

   /**
    * The attachment check comes before the add. Whether an unattached node still gets added
    * depends on whether cf3.b returns or throws.
    */
   public void f(final es3 node) {
      if (!node.J()) {
         cf3.b("DepthSortedSet.add called on an unattached node");
      }

      ((lz6)this.delegate).add(node);
   }

   @Override
   public void dispatchFrame(final long time, final DataSource source) {
      sqd.c(time, source, ((cu8)this.delegate).I);
   }

   /**
    * Ignores the index and always returns the one kd2 built by the float-pair constructor.
    */
   @Override
   public ed2 get(final int index) {
      return (kd2)this.delegate;
   }

   /**
    * A result whose b field is 0 is handed to the client through k, with l()'s value as the second
    * argument. Any other value goes to the listener p. When no listener is set, a non-zero result
    * is dropped without any call.
    */
   @Override
   public void e(final l21 result) {
      h50 client = (h50)this.delegate;
      if (result.b == 0) {
         client.k(null, client.l());
      } else {
         f50 listener = client.p;
         if (listener != null) {
            listener.A(result);
         }
      }
   }

   /**
    * Walks the list from the last entry to the first, so later entries reach the path before
    * earlier ones. Null entries and entries whose flag a is set are skipped. The three values are
    * scaled before the call: for example, 50, 100 and 90 become 0.5, 1.0 and 0.25.
    */
   public void i(final Path path) {
      ArrayList contents = (ArrayList)this.delegate;
      for(int index = contents.size() - 1; index >= 0; --index) {
         jl7 content = (jl7)contents.get(index);
         Matrix matrix = zr7.a;
         if (content != null && !content.a) {
            zr7.a(path, content.d.l() / 100.0F, content.e.l() / 100.0F, content.f.l() / 360.0F);
         }
      }
   }

   @Override
   public Cursor q(final Uri uri) {
      // The last path segment becomes the image_id bound to the placeholder. For example, a URI
      // ending in /42 selects rows with image_id "42" and kind 1.
      final String[] args = new String[]{uri.getLastPathSegment()};
      // The returned Cursor may be null, as ContentResolver.query allows. When it is not null, the
      // caller owns it and must close it.
      return ((ContentResolver)this.delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_COLUMN, "kind = 1 AND image_id = ?", args, (String)null);
   }

   @Override
   public void p(final Bundle bundle) {
      gd analytics = (gd)this.delegate;
      // Does nothing at all when uba.c holds "clx" or uba.b holds "_ae". Otherwise it walks
      // uba.d's first keys.d entries.
      if (!uba.c.contains("clx") && !uba.b.contains("_ae")) {
         d76 keys = uba.d;
         int size = keys.d;
         int index = 0;

         boolean containsKey;
         // the event is only logged when the bundle holds none of the listed keys
         do {
            if (index >= size) {
               // Reached only after every key was checked and none was found. An empty key list
               // reaches it at once. The caller's bundle is mutated by adding "_r" = 1 before it
               // is logged.
               bundle.putLong("_r", 1L);
               analytics.a.logEvent("clx", "_ae", bundle);
               return;
            }

            containsKey = bundle.containsKey((String)keys.get(index));
            // If a key was found, the loop ends here and falls through to the end of the method,
            // so nothing is logged.
            ++index;
         } while(!containsKey);
      }

   }

   public nx1 defaultFor(final ah4 source) {
      // The source is ignored; every call returns the same nx1.n.
      return nx1.n;
   }

   public eo3 s(final ug0 keyFormat) throws InvalidAlgorithmParameterException {
      xo3 manager = (xo3)this.delegate;
      // Passes keyFormat through factory.w, then factory.C, then factory.q to obtain the key
      // object. The record is then filled with manager.d(), the key's bytes and manager.f(), and
      // built.
      try {
         t factory = manager.e();
         n2 format = factory.w(keyFormat);
         factory.C(format);
         n2 key = factory.q(format);
         hs2 builder = eo3.D();
         String typeUrl = manager.d();
         builder.g();
         eo3.w((eo3)builder.b, typeUrl);
         sg0 value;
         try {
            // The byte array is sized from b(null) before writing. The check below throws if the
            // writer's counters show that f did not fill exactly that many bytes.
            int size = ((ls2)key).b(null);
            byte[] bytes = new byte[size];
            ut0 output = new ut0(size, bytes);
            key.f(output);
            if (output.c - output.d != 0) {
               throw new IllegalStateException("Did not write as much data as expected.");
            }

            value = new sg0(bytes);
         } catch (IOException e) {
            // An IOException while serializing is rethrown unchecked, so it is not caught by the
            // bj3 handler below.
            throw new RuntimeException(key.c("ByteString"), e);
         }

         builder.g();
         eo3.x((eo3)builder.b, value);
         do3 materialType = manager.f();
         builder.g();
         eo3.y((eo3)builder.b, materialType);
         return (eo3)builder.b();
      } catch (bj3 e) {
         // A bj3 failure is logged and reported as null. Callers must handle a null record.
         p65.t("Unexpected proto", e);
         return null;
      }
   }

   @Override
   public void onComplete(final Task task) {
      oj0 continuation = (oj0)this.delegate;
      Exception exception = task.getException();
      // The exception is checked first. Task.getResult throws on a failed task, so it is read only
      // when no exception is present.
      if (exception == null) {
         if (task.isCanceled()) {
            // A cancelled task carries no exception, so this branch is reached only for
            // cancellation, which is passed to b rather than resumeWith.
            continuation.b(null);
         } else {
            continuation.resumeWith(task.getResult());
         }
      } else {
         continuation.resumeWith(new dc6(exception));
      }
   }

   @Override
   public void recordDuration(final int event, final long startMillis) {
      // Elapsed wall-clock milliseconds. For example, a start 1500 ms before now reports 1500 to
      // kub.b together with the event.
      long elapsed = System.currentTimeMillis() - startMillis;
      ((kub)this.delegate).b(event, elapsed);
   }

   @Override
   public void recordEvent(final long startMillis, final int event, final String detail) {
      // Same elapsed calculation as recordDuration, but passed to kub.e with two null arguments
      // and the detail string.
      long elapsed = System.currentTimeMillis() - startMillis;
      ((kub)this.delegate).e(event, elapsed, null, null, detail);
   }

   /**
    * Mirrors f: the same attachment check, then returns whether lz6.remove reported a change.
    */
   public boolean u(final es3 node) {
      if (!node.J()) {
         cf3.b("DepthSortedSet.remove called on an unattached node");
      }

      return ((lz6)this.delegate).remove(node);
   }

   /**
    * Always writes the surroundings, appState and userActivity objects. driver, calendarEvents and
    * trafficConditions appear only when they have content. Every time field uses the delegate
    * Locale and the surroundings' time zone, so the holder must be kind 16. The two lists must not
    * be null, because isEmpty is called on them.
    */
   public String requestCypressRaw(final DriverContext context) {
      List trafficConditions = context.trafficConditions;
      List calendarEvents = context.calendarEvents;
      Surroundings surroundings = context.surroundings;
      long now = surroundings.timeMillis;
      JsonObject root = new JsonObject();
      String firstName = context.driverFirstName;
      if (firstName != null) {
         // The name is set to null when z57.M accepts it, and the re-check below then leaves out
         // the whole driver object.
         if (z57.M(firstName)) {
            firstName = null;
         }

         if (firstName != null) {
            JsonObject driver = new JsonObject();
            driver.addProperty("firstName", firstName);
            root.add("driver", driver);
         }
      }

      // dayOfWeek, localTime and date all come from this one Date, so the three values always
      // agree. For example, "HH:mm" gives "14:05" for five past two in the afternoon local time.
      Date date = new Date(now);
      JsonObject surroundingsJson = new JsonObject();
      surroundingsJson.addProperty("dayOfWeek", this.formatLocalTime("EEEE", surroundings, date));
      surroundingsJson.addProperty("localTime", this.formatLocalTime("HH:mm", surroundings, date));
      surroundingsJson.addProperty("date", this.formatLocalTime("yyyy-MM-dd", surroundings, date));
      surroundingsJson.addProperty("timeZone", surroundings.timeZone.getID());
      surroundingsJson.addProperty("locationAvailable", surroundings.locationAvailable);
      // Without a current place, the currentPlace key is omitted. savedPlaces, by contrast, is
      // always written, even as an empty array.
      Place currentPlace = surroundings.currentPlace();
      if (currentPlace != null) {
         JsonObject place = new JsonObject();
         place.addProperty("label", currentPlace.label.name());
         place.addProperty("title", currentPlace.title);
         place.addProperty("target", currentPlace.target);
         surroundingsJson.add("currentPlace", place);
      }

      JsonArray savedPlaces = new JsonArray();
      for(Place savedPlace : (List<Place>)surroundings.savedPlaces) {
         JsonObject place = new JsonObject();
         place.addProperty("label", savedPlace.label.name());
         place.addProperty("title", savedPlace.title);
         place.addProperty("target", savedPlace.target);
         Number distance = savedPlace.distanceMeters;
         if (distance != null) {
            // intValue truncates toward zero, so a distance of 1234.9 becomes 1234. The key is
            // omitted when the distance is null.
            place.addProperty("distanceMeters", distance.intValue());
         }

         place.addProperty("isCurrentLocation", savedPlace.currentLocation);
         savedPlaces.add(place);
      }

      surroundingsJson.add("savedPlaces", savedPlaces);
      root.add("surroundings", surroundingsJson);
      AppState appState = context.appState;
      JsonObject appStateJson = new JsonObject();
      appStateJson.addProperty("isMediaPlaying", appState.mediaPlaying);
      appStateJson.addProperty("isNavigating", appState.navigating);
      root.add("appState", appStateJson);
      UserActivity userActivity = context.userActivity;
      JsonObject userActivityJson = new JsonObject();
      JsonArray frequentActivities = new JsonArray();

      for(FrequentActivity activity : (Iterable<FrequentActivity>)userActivity.frequentActivities) {
         ArrayList actions = activity.actions;
         TopicAction firstAction;
         // An activity is skipped when actions is null or when cu0.U returns null for it. Only the
         // name and target of the action returned are written.
         if (actions != null && (firstAction = (TopicAction)cu0.U(actions)) != null) {
            InsightSubjectType type = activity.type;
            JsonObject item = new JsonObject();
            int ordinal = type.ordinal();
            String typeName;
            // Depends on the declaration order of InsightSubjectType. Ordinals 1, 2 and 3 give
            // NAVIGATION, MEDIA and PHONE, and every other ordinal, including 0, gives APP.
            if (ordinal == 1) {
               typeName = "NAVIGATION";
            } else if (ordinal == 2) {
               typeName = "MEDIA";
            } else if (ordinal == 3) {
               typeName = "PHONE";
            } else {
               typeName = "APP";
            }

            item.addProperty("type", typeName);
            String name = firstAction.name;
            // A null name or target is written as an empty string, so both keys are always
            // present.
            item.addProperty("name", name == null ? "" : name);
            String target = firstAction.target;
            item.addProperty("target", target == null ? "" : target);
            // lower rank values mean more frequent use
            int rank = activity.rank;
            String frequency;
            // Bands are inclusive at the top: 0 or below is Very High, 1 to 25 High, 26 to 50
            // Medium, and above 50 Low. For example, rank 25 gives High and rank 26 gives Medium.
            if (rank <= 0) {
               frequency = "Very High";
            } else if (rank <= 25) {
               frequency = "High";
            } else if (rank <= 50) {
               frequency = "Medium";
            } else {
               frequency = "Low";
            }

            item.addProperty("freq", frequency);
            String label = activity.label;
            if (label != null) {
               // A label survives only for PHONE activities that z57.M does not accept. For every
               // other type it is dropped.
               if (type != InsightSubjectType.PHONE || z57.M(label)) {
                  label = null;
               }

               if (label != null) {
                  item.addProperty("label", label);
               }
            }

            frequentActivities.add(item);
         }
      }

      userActivityJson.add("frequentActivities", frequentActivities);
      JsonArray recentInteractions = new JsonArray();

      for(RecentInteraction interaction : (List<RecentInteraction>)userActivity.recentInteractions) {
         JsonObject item = new JsonObject();
         ActionType action = interaction.action;
         long time = interaction.timeMillis;
         // Uses the enum constant's name, so renaming an ActionType constant changes the JSON.
         item.addProperty("action", action.name());
         // Depends on ActionType's declaration order. Ordinals 0 and 11 give APP, 1 to 4
         // NAVIGATION, 9 and 10 PHONE, and every other ordinal, such as 5 to 8 or 12 and above,
         // gives MEDIA.
         int ordinal = interaction.action.ordinal();
         String category;
         if (ordinal == 0) {
            category = "APP";
         } else if (ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4) {
            category = "NAVIGATION";
         } else if (ordinal == 9 || ordinal == 10) {
            category = "PHONE";
         } else if (ordinal == 11) {
            category = "APP";
         } else {
            category = "MEDIA";
         }

         item.addProperty("category", category);
         item.addProperty("detail", interaction.detail);
         item.addProperty("localTime", this.formatLocalTime("EEE HH:mm", surroundings, new Date(time)));
         long elapsed = now - time;
         // An interaction stamped after now is clamped to 0 minutes instead of showing a negative
         // age.
         if (elapsed < 0L) {
            elapsed = 0L;
         }

         // Integer division floors the result: 150000 ms gives 2 minutes and 59999 ms gives 0.
         item.addProperty("minutesAgo", elapsed / 60000L);
         recentInteractions.add(item);
      }

      userActivityJson.add("recentInteractions", recentInteractions);
      root.add("userActivity", userActivityJson);
      // An empty list leaves the key out entirely, unlike savedPlaces, which is written as an
      // empty array.
      if (!calendarEvents.isEmpty()) {
         JsonArray events = new JsonArray();

         for(CalendarEvent event : (List<CalendarEvent>)calendarEvents) {
            JsonObject item = new JsonObject();
            item.addProperty("title", event.title);
            item.addProperty("minutesUntilStart", event.minutesUntilStart);
            item.addProperty("kind", event.kind.name());
            events.add(item);
         }

         root.add("calendarEvents", events);
      }

      if (!trafficConditions.isEmpty()) {
         JsonArray conditions = new JsonArray();

         for(TrafficCondition condition : (List<TrafficCondition>)trafficConditions) {
            JsonObject item = new JsonObject();
            item.addProperty("destination", condition.destinationTitle);
            item.addProperty("normalMinutes", condition.normalMinutes);
            item.addProperty("trafficMinutes", condition.trafficMinutes);
            item.addProperty("delayMinutes", condition.delayMinutes);
            conditions.add(item);
         }

         root.add("trafficConditions", conditions);
      }

      return new Gson().toJson(root);
   }

   public es6 t(final JSONObject json) throws JSONException {
      // getInt throws JSONException when the key is missing or not numeric, and that exception
      // propagates to the caller.
      int version = json.getInt("settings_version");
      is6 transform;
      // Only version 3 gets the l22 transform. Any other version, for example 2, is logged and
      // handled by vs0. The chosen transform receives the z42 delegate and the full JSON.
      if (version != 3) {
         Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", (Throwable)null);
         transform = new vs0(27);
      } else {
         transform = new l22(14);
      }

      return transform.w((z42)this.delegate, json);
   }

   @Override
   public void runOnMain(Runnable task) {
      ((Handler)this.delegate).post(task);
   }

   @Override
   public String toString() {
      // Only kind 9 forwards to its delegate. Every other kind uses Object's default text.
      switch(this.kind) {
      case 9:
         return ((lz6)this.delegate).toString();
      default:
         return super.toString();
      }
   }

   @Override
   public aq4 z(final w38 owner) {
      // The owner is ignored. Each call returns a new o53, and all of them share the same
      // ObjectHolder.
      return new o53((ObjectHolder)this.delegate);
   }

   @Override
   public hb9 zza_5() {
      try {
         vxd request = (vxd)this.delegate;
         hb9 uriFuture = (hb9)request.c;
         oj8 serializer = (oj8)request.d;
         String name = (String)request.b;
         ub8 storage = (ub8)request.a;
         // The Uri is taken from the future in request.c through w4a.n before any file access.
         Uri uri = (Uri)w4a.n(uriFuture);
         a6a result;
         try {
            try {
               zl8 trace = ((il8)request.f).c("Read " + name);
               try {
                  // The stream is opened and parsed inside the trace scope. The stream is closed
                  // first and the trace second, and a failing close is attached as suppressed to
                  // the exception that caused the unwinding.
                  InputStream stream = (InputStream)storage.c(uri, gd3.e());
                  try {
                     naa parser = (naa)((f8a)serializer.a).p(7, null);
                     i7a registry = serializer.b;
                     f8a message = ((y7a)parser).a(stream, registry);
                     result = message;
                     y7a.b(message);
                  } catch (Throwable e) {
                     if (stream != null) {
                        try {
                           stream.close();
                        } catch (Throwable closeError) {
                           e.addSuppressed(closeError);
                        }
                     }

                     throw e;
                  }

                  if (stream != null) {
                     stream.close();
                  }
               } catch (Throwable e) {
                  try {
                     trace.close();
                  } catch (Throwable closeError) {
                     e.addSuppressed(closeError);
                  }

                  throw e;
               }

               trace.close();
            } catch (FileNotFoundException e) {
               // A FileNotFoundException reaches here after the trace is closed. When
               // storage.g(uri) is true, it is rethrown and then caught as an IOException below.
               if (storage.g(uri)) {
                  throw e;
               }

               // fall back to the serializer's default message
               result = serializer.a;
            }
         } catch (IOException e) {
            // Any IOException, whether from opening, parsing, closing or the rethrown missing
            // file, becomes a returned failed future built by tqd.c rather than a thrown
            // exception.
            return w4a.h(tqd.c(storage, uri, e, name));
         }

         // Both the parsed message and the default fallback are returned through w4a.i.
         return w4a.i(result);
      } catch (Throwable undeclared) {
         // Everything else, including RuntimeExceptions and Errors, is rethrown unchanged. The
         // `throw` keyword only tells the compiler that the method ends here, because rethrow
         // never returns normally.
         throw rethrow(undeclared);
      }
   }

   public String formatLocalTime(String pattern, Surroundings surroundings, Date date) {
      // A new SimpleDateFormat is made on every call, so no formatter instance is shared between
      // calls or threads. The delegate must be the Locale stored for kind 16.
      DateFormat format = new SimpleDateFormat(pattern, (Locale)this.delegate);
      format.setTimeZone(surroundings.timeZone);
      return format.format(date);
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast performs no check and the original throwable
      // propagates with its own type and stack trace.
      throw (T) thrown;
   }
}
