/*
 * Runs one of two repository lambdas, picked by the state passed to the constructor and carried
 * through create and invoke. invoke builds a fresh copy via create and starts it with vo7.a. Each
 * path reads repo.driver under repo.lock. State 0 always wraps its output in an EtagResult with a
 * null etag, while state 1 does so only when a driver is set.
 */
package unnamed;

import com.dradabex.network.GamDriver;

import j$.util.concurrent.ConcurrentHashMap;

/**
 * Suspend lambdas of {@link GamificationRepository}: state 0 loads "exchange.json"
 * and combines it with the current driver; state 1 returns the driver's data,
 * or a fallback result when no driver is set.
 */
public final class ExchangeFetchCoroutine extends d97 implements mn2 {

    /**
     * 0 selects the exchange load, and any other value runs the driver branch.
     */
    public final int state;
    public final GamificationRepository owner;

    public ExchangeFetchCoroutine(GamificationRepository owner, b71 completion, int state) {
        super(2, completion);
        this.state = state;
        this.owner = owner;
    }

    private final Object fetchExchange(Object result) {
        lu9.e(result);
        GamificationRepository repo = this.owner;

        ConcurrentHashMap cache = GamificationRepository.assetCache;

        ExchangeJsonData rewards = (ExchangeJsonData) repo.loadAsset(
                ExchangeJsonData.class,
                "exchange.json"
        );

        // Only the read of repo.driver is locked, so loading and combining run outside the lock on
        // one snapshot of the driver, which may be null.
        GamDriver driver = null;
        synchronized (repo.lock) {
            GamDriver drv = repo.driver;
            driver = drv;
        }

        Object prepared = ExchangeJsonData.withDriver(rewards, driver);
        Object uiHolder = new EtagResult(prepared, null);
        return uiHolder;
    }

    @Override
    public final b71 create(Object value, b71 completion) {
        // The copy keeps this object's branch, and any state other than 0 is normalised to 1, so a
        // state of 7 yields a copy with state 1.
        switch (this.state) {
            case 0:
                return new ExchangeFetchCoroutine(this.owner, completion, 0);
            default:
                return new ExchangeFetchCoroutine(this.owner, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.state) {
            case 0:
                return ((ExchangeFetchCoroutine) this.create(p1, (b71) p2))
                        .invokeSuspend(vo7.a);
            default:
                return ((ExchangeFetchCoroutine) this.create(p1, (b71) p2))
                        .invokeSuspend(vo7.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.state) {
            case 0:
                return this.fetchExchange(result);
            default: {
                lu9.e(result);
                GamificationRepository repo = this.owner;
                GamApiResult outcome;
                // The null check and collectDriverData both run under the same lock, so the driver
                // cannot be swapped between the check and its use.
                synchronized (repo.lock) {
                    GamDriver driver = repo.driver;
                    if (driver == null) {
                        outcome = GamificationRepository.noDriverResult();
                    } else {
                        outcome = new EtagResult(GamificationRepository.collectDriverData(repo, driver), null);
                    }
                }
                return outcome;
            }
        }
    }
}
