/*
 * Creates a loading pipeline's shared dependencies once, in the constructor, and reuses them for
 * every loader and renderer it builds. All of them get the same buffer adapter and the same config
 * values. Loaders also share the coroutine context and the limiter. Three LazyValue fields wrap
 * LazyFactory instances bound to this object with codes 2, 0 and 1. The other three wrap static
 * suppliers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class PipelineFactory {
    public final CoroutineContext context;
    public final PipelineConfig config;
    public final LazyValue sourceA;
    public final LazyValue sourceB;
    public final LazyValue sourceC;
    public final LazyValue sourceD;
    public final LazyValue sourceE;
    public final LazyValue sourceF;
    public final MediaSourceAdapter buffer;
    public final SpecWrapper pipeline;
    public final SpecLimiter limiter;

    public PipelineFactory() {
        // Combines a new job with the extraction dispatcher. Every loader built by this factory
        // receives this same context.
        CoroutineContext combinedContext = ContextUtils.combine(Jobs.create(), ExtractionDispatchers.INSTANCE.dispatcher());
        PipelineConfig pipelineConfig = new PipelineConfig();
        this.context = combinedContext;
        this.config = pipelineConfig;
        // this is passed to LazyFactory before buffer, pipeline and limiter are assigned later in
        // this constructor.
        LazyFactory factoryA = new LazyFactory(this, 2);
        this.sourceA = new LazyValue(factoryA);
        StaticSupplier primary = StaticSupplier.primary;
        sourceB = new LazyValue(primary);
        StaticSupplier secondary = StaticSupplier.secondary;
        sourceC = new LazyValue(secondary);
        LazyFactory factoryD = new LazyFactory(this, 0);
        sourceD = new LazyValue(factoryD);
        StaticSupplier tertiary = StaticSupplier.tertiary;
        sourceE = new LazyValue(tertiary);
        LazyFactory factoryF = new LazyFactory(this, 1);
        sourceF = new LazyValue(factoryF);
        this.buffer = new MediaSourceAdapter(16);
        SizedSpec sizedSpec = new SizedSpec(this.config.sizing.size, 6);
        pipeline = new SpecWrapper(new BoundedSpec(this.config.lowerBound, this.config.upperBound, sizedSpec), 7);
        // The limiter gets its own SizedSpec built from the same configured size as the one inside
        // pipeline.
        SizedSpec limiterSpec = new SizedSpec(this.config.sizing.size, 6);
        limiter = new SpecLimiter(limiterSpec);
    }

    public final LoaderTask buildLoader(Integer storageFile) {
        // Each call builds a new request scaled by the three config factors but reuses the shared
        // context, limiter and buffer.
        return new LoaderTask(this.context, this.limiter, new RequestWrapper(new ScaledRequest(storageFile, this.config.firstFactor, this.config.secondFactor, this.config.thirdFactor), 7), this.buffer);
    }

    public final TaggedHolder buildRenderer(Integer storageDir) {
        // storageDir is unboxed, so a null argument throws NullPointerException. The spec also
        // takes the config size and the range start and end.
        return new TaggedHolder(new RendererSpec(storageDir.intValue(), this.config.sizing.size, this.config.range.start, this.config.range.end), this.buffer);
    }
}
