/*
 * Packs eight small coroutine bodies into one class, selected by switchId 0 to 7; any id not
 * matched by an explicit case behaves as 7. create makes a fresh instance with the same id and
 * stores the argument in input. invoke calls create and then invokeSuspend on the new instance.
 * invokeSuspend runs the selected body: six of them return a Boolean predicate over input, case 0
 * may call p65.d() after an attribute lookup, and case 6 logs a remote-config fetch failure.
 */
package unnamed;

public final class SessionsSuspendLambda extends d97 implements mn2 {

    public final int switchId;
    public Object input;

    public SessionsSuspendLambda(int arity, b71 completion, int switchId) {
        super(arity, completion);
        this.switchId = switchId;
    }

    @Override
    public final b71 create(Object obj, b71 completion) {
        // Each case builds an instance with arity 2 and the same id. The default case maps any
        // other id to 7, matching invokeSuspend's default.
        switch (this.switchId) {
            case 0: {
                SessionsSuspendLambda sessionsSuspendLambda = new SessionsSuspendLambda(2, completion, 0);
                sessionsSuspendLambda.input = obj;
                return sessionsSuspendLambda;
            }

            case 1: {
                SessionsSuspendLambda sessionsSuspendLambda2 = new SessionsSuspendLambda(2, completion, 1);
                sessionsSuspendLambda2.input = obj;
                return sessionsSuspendLambda2;
            }

            case 2: {
                SessionsSuspendLambda sessionsSuspendLambda3 = new SessionsSuspendLambda(2, completion, 2);
                sessionsSuspendLambda3.input = obj;
                return sessionsSuspendLambda3;
            }

            case 3: {
                SessionsSuspendLambda sessionsSuspendLambda4 = new SessionsSuspendLambda(2, completion, 3);
                sessionsSuspendLambda4.input = obj;
                return sessionsSuspendLambda4;
            }

            case 4: {
                SessionsSuspendLambda sessionsSuspendLambda5 = new SessionsSuspendLambda(2, completion, 4);
                sessionsSuspendLambda5.input = obj;
                return sessionsSuspendLambda5;
            }

            case 5: {
                SessionsSuspendLambda sessionsSuspendLambda6 = new SessionsSuspendLambda(2, completion, 5);
                sessionsSuspendLambda6.input = obj;
                return sessionsSuspendLambda6;
            }
                
            case 6: {
                SessionsSuspendLambda sessionsSuspendLambda7 = new SessionsSuspendLambda(2, completion, 6);
                sessionsSuspendLambda7.input = obj;
                return sessionsSuspendLambda7;
            }

            default: {
                SessionsSuspendLambda sessionsSuspendLambda8 = new SessionsSuspendLambda(2, completion, 7);
                sessionsSuspendLambda8.input = obj;
                return sessionsSuspendLambda8;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchId;

        b71 continuation = (b71) obj2;

        vo7 unit = vo7.a;
        // Cases 0 and 6 discard the body's result and return null and vo7.a respectively; every
        // other case returns the body's result.
        switch (i) {
            case 0:
                ((SessionsSuspendLambda) create((i63) obj, continuation)).invokeSuspend(unit);
                return null;

            case 1:
                return ((SessionsSuspendLambda) create((w27) obj, continuation)).invokeSuspend(unit);

            case 2:
                return ((SessionsSuspendLambda) create((ai2) obj, continuation)).invokeSuspend(unit);

            case 3:
                return ((SessionsSuspendLambda) create((re5) obj, continuation)).invokeSuspend(unit);

            case 4:
                return ((SessionsSuspendLambda) create((Boolean) obj, continuation)).invokeSuspend(unit);

            case 5:
                return ((SessionsSuspendLambda) create((p46) obj, continuation)).invokeSuspend(unit);
                
            case 6:
                ((SessionsSuspendLambda) create((String) obj, continuation)).invokeSuspend(unit);
                return unit;

            default:
                return ((SessionsSuspendLambda) create((uu6) obj, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int switchId = this.switchId;
        switch (switchId) {
            case 0:
                // Every case calls lu9.e on the incoming value before producing its result.
                lu9.e(obj);
                // p65.d() runs only when looking up ea0.b in the input's attributes yields a
                // non-null value.
                if (((i63) this.input).b().c().getAttributes().d(ea0.b) != null) {
                    p65.d();
                }
                return null;

            case 1:
                lu9.e(obj);
                // True unless input is an ia2.
                return Boolean.valueOf(!(((w27) this.input) instanceof ia2));

            case 2:
                ai2 state = (ai2) this.input;
                lu9.e(obj);
                return Boolean.valueOf(!(state instanceof yh2));

            case 3:
                lu9.e(obj);
                // True for any non-null input.
                return Boolean.valueOf(((re5) this.input) != null);

            case 4:
                Boolean bool = (Boolean) this.input;
                lu9.e(obj);
                // Only an explicit FALSE gives true; both null and TRUE give false.
                return Boolean.valueOf(qi3.a(bool, Boolean.FALSE));

            case 5:
                lu9.e(obj);
                // True only for the ShutDown state.
                return Boolean.valueOf(((p46) this.input) == p46.ShutDown);
                
            case 6:
                lu9.e(obj);
                // Passes a message prefix, the input string and the FirebaseSessions tag to u71.z.
                u71.z("Error failed to fetch the remote configs: ", (String) this.input, "FirebaseSessions");
                return vo7.a;

            default:
                uu6 command = (uu6) this.input;
                lu9.e(obj);
                // True for every command except START.
                return Boolean.valueOf(command != uu6.START);
        }
    }
}
