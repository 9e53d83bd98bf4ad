package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public final class InsightActionClickListener implements View.OnClickListener {
    public final Context context;
    public final TopicAction insight;
    public final int valor;

    public InsightActionClickListener(Context context, TopicAction insight, int valor) {
        this.valor = valor;
        this.context = context;
        this.insight = insight;
    }

    @Override
    public final void onClick(View view) {
        switch (this.valor) {
            default: {
                ArrayList history = InsightHelper.historyCache;
                Object result = InsightHelper.executeAction(context, insight);
                Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute Spotify action", error);
                }
                break;
            }
            case 0: {
                ArrayList history = InsightHelper.historyCache;
                Object result = InsightHelper.executeAction(context, insight);
                Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute record action", error);
                }
                break;
            }
            case 1: {
                ArrayList history = InsightHelper.historyCache;
                Object result = InsightHelper.executeAction(context, insight);
                Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute POI action", error);
                }
                break;
            }
            case 2: {
                ArrayList history = InsightHelper.historyCache;
                Object result = InsightHelper.executeAction(context, insight);
                Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute video action", error);
                }
                break;
            }
            case 3: {
                ArrayList history = InsightHelper.historyCache;
                Object result = InsightHelper.executeAction(context, insight);
                Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute radio action", error);
                }
                break;
            }
            case 4: {
                ArrayList history = InsightHelper.historyCache;
                Object result = InsightHelper.executeAction(context, insight);
                Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute contact call action", error);
                }
                break;
            }
            case 5: {
                ArrayList history = InsightHelper.historyCache;
                Object result = InsightHelper.executeAction(context, insight);
                Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute app launch action", error);
                }
                break;
            }
            case 6: {
                ArrayList history = InsightHelper.historyCache;
                Object result = InsightHelper.executeAction(context, insight);
                Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute suggest action", error);
                }
                break;
            }
            case 7: {
                ArrayList history = InsightHelper.historyCache;
                Object result = InsightHelper.executeAction(context, insight);
                Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute news action", error);
                }
                break;
            }
            case 8: {
                ArrayList history = InsightHelper.historyCache;
                Object result = InsightHelper.executeAction(context, insight);
                Throwable error = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
                if (error != null) {
                    Log.e("InsightProvider", "Failed to execute audio action", error);
                }
            }
        }
    }
}
