/*
 * Writes a session record into an encoder sink as twelve named fields in a fixed order, from
 * generator through generatorType. One shared INSTANCE serves every call, and each field key is
 * created once in the static block. The identifier is the only field converted first: it goes out
 * as bytes in TextEncoding.DEFAULT. The other values go to add, addLong, addBoolean or addInt
 * according to their type.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements BiHandler {
   public static final EncodedField APP_KEY;
   public static final EncodedField APP_QUALITY_SESSION_ID_KEY;
   public static final EncodedField CRASHED_KEY;
   public static final EncodedField DEVICE_KEY;
   public static final EncodedField ENDED_AT_KEY;
   public static final EncodedField EVENTS_KEY;
   public static final EncodedField GENERATOR_KEY;
   public static final EncodedField GENERATOR_TYPE_KEY;
   public static final EncodedField IDENTIFIER_KEY;
   public static final SessionEncoder INSTANCE;
   public static final EncodedField OS_KEY;
   public static final EncodedField STARTED_AT_KEY;
   public static final EncodedField USER_KEY;

   static {
      // INSTANCE is created before the keys, but encode reads the keys only after class
      // initialization finishes.
      INSTANCE = new SessionEncoder();
      GENERATOR_KEY = EncodedField.named("generator");
      IDENTIFIER_KEY = EncodedField.named("identifier");
      APP_QUALITY_SESSION_ID_KEY = EncodedField.named("appQualitySessionId");
      STARTED_AT_KEY = EncodedField.named("startedAt");
      ENDED_AT_KEY = EncodedField.named("endedAt");
      CRASHED_KEY = EncodedField.named("crashed");
      APP_KEY = EncodedField.named("app");
      USER_KEY = EncodedField.named("user");
      OS_KEY = EncodedField.named("os");
      DEVICE_KEY = EncodedField.named("device");
      EVENTS_KEY = EncodedField.named("events");
      GENERATOR_TYPE_KEY = EncodedField.named("generatorType");
   }

   @Override
   public void encode(Object session, Object objectEncoderContext) throws IOException {
      // The argument must be a SessionRecord; any other type fails with ClassCastException at
      // these casts, before anything is written.
      ResultSource source = (ResultSource)session;
      EncoderSink context = (EncoderSink)objectEncoderContext;
      SessionRecord sessionStub = (SessionRecord)source;
      context.add(GENERATOR_KEY, sessionStub.generator);
      // A null identifier throws NullPointerException here, after generator has already been
      // written to the sink.
      byte[] identifier = sessionStub.identifier.getBytes(TextEncoding.DEFAULT);
      context.add(IDENTIFIER_KEY, identifier);
      context.add(APP_QUALITY_SESSION_ID_KEY, sessionStub.appQualitySessionId);
      context.addLong(STARTED_AT_KEY, sessionStub.startedAt);
      context.add(ENDED_AT_KEY, sessionStub.endedAt);
      context.addBoolean(CRASHED_KEY, sessionStub.crashed);
      context.add(APP_KEY, sessionStub.app);
      context.add(USER_KEY, sessionStub.user);
      context.add(OS_KEY, sessionStub.os);
      context.add(DEVICE_KEY, sessionStub.device);
      context.add(EVENTS_KEY, sessionStub.events);
      // The sink receives the fields in exactly the order of these calls.
      context.addInt(GENERATOR_TYPE_KEY, sessionStub.generatorType);
   }
}
