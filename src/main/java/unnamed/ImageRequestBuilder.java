/*
 * Collects the settings for an image request and turns them into a new ea3 in build(). The
 * settings are either copied from an existing ea3 or start empty from a Context. Fields left null
 * are filled at build time from the il1 defaults or derived from the target. The lifecycle owner
 * is found by unwrapping a context, and the size resolver and scale follow the target ImageView's
 * scale type. The nn1 passed to the request holds the raw, possibly null lifecycle and
 * cache-policy fields rather than the defaulted values.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public final class ImageRequestBuilder {

    public Object data;
    public pa3 target;
    public fx3 lifecycleOwner;
    public yw6 sizeResolver;
    public wh6 scale;
    public final List transformations;
    public vj7 lifecycle;
    public final nh5 extrasBuilder;
    public final LinkedHashMap tags;
    public final boolean allowConversionToBitmap;
    public gh0 memoryCachePolicy;
    public gh0 diskCachePolicy;
    public final Headers.Builder headers;
    public il1 defaults;
    public final boolean allowHardware;
    public final Context context;

    /**
     * Copy constructor. Tags are copied into a new LinkedHashMap and headers come from
     * request.h.e(). The transformation list is assigned by reference, and extras are wrapped in a
     * new nh5 builder.
     */
    public ImageRequestBuilder(ea3 request, Context context) {

        this.context = context;
        this.defaults = request.z;
        this.data = request.b;
        this.target = request.c;
        nn1 resolvers = request.y;
        this.transformations = request.f;
        this.lifecycle = resolvers.a;
        this.headers = request.h.e();
        Map tagMap = request.i.a;
        // getClass() serves as a null check, so a null tag map throws here before the copy is
        // made.
        tagMap.getClass();
        this.tags = new LinkedHashMap<>(tagMap);
        this.allowHardware = request.j;
        this.allowConversionToBitmap = request.m;
        this.memoryCachePolicy = resolvers.b;
        this.diskCachePolicy = resolvers.c;
        ph5 extras = request.x;
        nh5 builder = new nh5(extras);
        this.extrasBuilder = builder;
        // Context-bound values are only reused when the context is the same.
        if (request.a == context) {

            this.lifecycleOwner = request.u;
            this.sizeResolver = request.v;
            this.scale = request.w;
        } else {
            this.lifecycleOwner = null;
            this.sizeResolver = null;
            this.scale = null;
        }
    }

    /**
     * Empty builder: every nullable field starts null, so build() uses the defaults for it, and
     * both allow flags start true.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = g.a;
        this.data = null;
        this.target = null;
        this.transformations = t02.a;
        this.lifecycle = null;
        this.headers = null;
        this.tags = null;
        this.allowHardware = true;
        this.allowConversionToBitmap = true;
        this.memoryCachePolicy = null;
        this.diskCachePolicy = null;
        this.extrasBuilder = null;
        this.lifecycleOwner = null;
        this.sizeResolver = null;
        this.scale = null;
    }

    public final ea3 build() {
        Object data = this.data;
        // A null data value is replaced by vtd.y, so the built request never carries null data.
        if (data == null) {
            data = vtd.y;
        }
        Object data2 = data;
        pa3 target = this.target;
        Bitmap.Config config = this.defaults.g;
        et5 precision = this.defaults.f;
        vj7 fromFactory =
                this.lifecycle;
        // An explicitly set lifecycle takes precedence; otherwise defaults.e is used.
        if (fromFactory == null) {
            fromFactory = this.defaults.e;
        }
        Headers headers = this.headers != null
                ? this.headers.c()
                : null;
        // With no headers builder, the shared i.c headers are used.
        if (headers == null) {
            headers = i.c;
        } else {
            Bitmap.Config[] configs = i.a;
        }
        LinkedHashMap tags = this.tags;
        // Tags are wrapped via sg8.d, and absent tags fall back to ob7.b.
        ob7 requestTags = tags != null
                ? new ob7(sg8.d(tags))
                : null;
        if (requestTags == null) {
            requestTags = ob7.b;
        }
        il1 defaults = this.defaults;
        // This second allow-hardware flag comes from the defaults and is passed alongside the
        // builder's own allowHardware.
        boolean allowHardware = defaults.h;
        defaults.getClass();
        gh0 memoryPolicy = this.memoryCachePolicy;
        // Each cache policy uses the builder's value if set, else the matching default. The
        // network policy and the four a81 values always come from the defaults.
        if (memoryPolicy == null) {
            memoryPolicy = this.defaults.i_2;
        }
        gh0 memoryCachePolicy = memoryPolicy;
        gh0 diskPolicy = this.diskCachePolicy;
        if (diskPolicy == null) {
            diskPolicy = this.defaults.j;
        }
        gh0 diskCachePolicy = diskPolicy;
        gh0 networkCachePolicy = this.defaults.k;
        a81 interceptors = this.defaults.a;
        a81 fetchers = this.defaults.b;
        a81 decoders = this.defaults.c;
        a81 transformations = this.defaults.d;

        fx3 lifecycleOwner = this.lifecycleOwner;
        Context context = this.context;
        // With no owner set, the search starts from the target view's context for a pa3 target,
        // otherwise from the builder's context.
        if (lifecycleOwner == null) {

            pa3 target2 = this.target;
            Context context2 = target2 instanceof pa3
                    ?
                    target2.b.getContext()
                    :
                    context;
            // Unwraps the context until an owner is found.
            while (true) {
                // An rx3 context supplies the owner through k(), and a ContextWrapper is replaced
                // by its base context and checked again. Any other context ends the search, and a
                // null result falls back to dv2.b.
                if (context2 instanceof rx3) {
                    lifecycleOwner = ((rx3) context2).k();
                } else if (context2 instanceof ContextWrapper) {
                    context2 = ((ContextWrapper) context2).getBaseContext();
                    continue;
                } else {
                    lifecycleOwner = null;
                }
                if (lifecycleOwner == null) {
                    lifecycleOwner = dv2.b;
                }
                break;
            }
        }
        yw6 sizeResolver = this.sizeResolver;
        // An ImageView whose scale type is CENTER or MATRIX gets an x36. Any other pa3 target gets
        // a b46 over its view, and non-pa3 targets get a kt1 over the builder's context.
        if (sizeResolver == null) {
            pa3 sizeTarget = this.target;
            if (sizeTarget instanceof pa3) {
                ImageView imageView = sizeTarget.b;
                if (imageView != null) {
                    ImageView.ScaleType scaleType = imageView.getScaleType();
                    if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                        qw6 originalSize = qw6.c;
                        sizeResolver = new x36();
                    }
                }
                if (sizeResolver == null) {
                    sizeResolver = new b46(imageView);
                }
            } else {
                sizeResolver = new kt1(context);
            }
        }
        wh6 scale = this.scale;
        // Scale starts as FIT. For an ImageView, scale types that map to cases 1 to 4 of the
        // switch table keep FIT. Every other type, including a null scale type (case -1), becomes
        // FILL.
        if (scale == null) {
            pa3 scaleTarget = this.target;
            ImageView imageView = scaleTarget instanceof pa3 ? scaleTarget.b : null;
            scale = wh6.FIT;
            if (imageView instanceof ImageView) {
                Bitmap.Config[] configs = i.a;
                ImageView.ScaleType scaleType = imageView.getScaleType();
                int scaleCase;
                if (scaleType == null) {
                    scaleCase = -1;
                } else {
                    scaleCase = h.$SwitchMap$unnamed$af1[scaleType.ordinal()];
                }
                if (scaleCase != 1 && scaleCase != 2 && scaleCase != 3 && scaleCase != 4) {
                    scale = wh6.FILL;
                }
            }
        }
        nh5 extrasBuilder = this.extrasBuilder;
        // Extras are rebuilt from the builder's map through sg8.d, or fall back to ph5.b when
        // there is no builder.
        ph5 extras = extrasBuilder != null ? new ph5(sg8.d(extrasBuilder.a)) : null;
        if (extras == null) {
            extras = ph5.b;
        }
        nn1 defined = new nn1(this.lifecycle, this.memoryCachePolicy, this.diskCachePolicy);
        il1 defaults2 = this.defaults;
        // The transformation list passed here is the builder's own list; the a81 value named
        // transformations comes from the defaults.
        return new ea3(context, data2, target, config, precision, this.transformations, fromFactory, headers, requestTags, this.allowHardware, allowHardware, false, this.allowConversionToBitmap, memoryCachePolicy, diskCachePolicy, networkCachePolicy, interceptors, fetchers, decoders, transformations, lifecycleOwner, sizeResolver, scale, extras, defined, defaults2);
    }
}
