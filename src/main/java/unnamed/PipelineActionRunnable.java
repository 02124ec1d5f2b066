/*
 * Runnable that performs one action on a Pipeline, chosen by kind: 0 starts its stage, 1 runs
 * process, 2 flushes the stage and any other value stops it.
 */
package unnamed;

public final class PipelineActionRunnable implements Runnable {
    public final int kind;
    public final Pipeline owner;

    public PipelineActionRunnable(Pipeline pipeline, int i) {
        this.kind = i;
        this.owner = pipeline;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Pipeline pipeline = this.owner;
        switch (i) {
            case 0:
                pipeline.stage.start();
                return;
            case 1:
                pipeline.process();
                return;
            case 2:
                pipeline.stage.flush();
                return;
            // Any kind other than 0, 1 or 2, including negative values, stops the stage.
            default:
                pipeline.stage.stop();
                return;
        }
    }
}
