/*
 * Select clause whose b returns null when the source reports true and Checks.f otherwise, ignoring
 * its argument. Kind 0 casts the source to ChannelOwner and asks n(), while any other kind asks
 * the source's h().
 */
package unnamed;

public final class SwitchResultFunction extends SelectBase {
    public final int kind;
    public final SelectSource source;

    public final Object resolve() {
        switch (this.kind) {
            case 0:
                return ((ChannelOwner) this.source).n() ? null : Checks.f;
            default:
                return this.source.h() ? null : Checks.f;
        }
    }

    @Override
    public final lq b(Object obj) {
        switch (this.kind) {
            case 0:
                return (lq) resolve();
            default:
                return (lq) resolve();
        }
    }

    public SwitchResultFunction(Node node, SelectSource selectSource, int kind) {
        super(node);
        this.kind = kind;
        this.source = selectSource;
    }
}
