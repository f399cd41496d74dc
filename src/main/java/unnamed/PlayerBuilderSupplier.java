/*
 * Guava Supplier bound to a RenderersFactory and an int type. get passes the factory to one of
 * four static ExoPlayer.Builder methods chosen by type and returns the result: 0 maps to E, 1 to
 * a, 2 to n, and any other value to g.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
    public final RenderersFactory renderersFactory;
    public final int type;

    public PlayerBuilderSupplier(RenderersFactory renderersFactory, int type) {
        this.type = type;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return ExoPlayer.Builder.E(this.renderersFactory);
            case 1:
                return ExoPlayer.Builder.a(this.renderersFactory);
            case 2:
                return ExoPlayer.Builder.n(this.renderersFactory);
            default:
                return ExoPlayer.Builder.g(this.renderersFactory);
        }
    }
}
