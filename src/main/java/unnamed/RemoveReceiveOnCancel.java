/*
 * Cancellation handler bound to one receive. When invoked, it calls remove on the receiver; its
 * text form is RemoveReceiveOnCancel followed by that receiver.
 */
package unnamed;

public final class RemoveReceiveOnCancel extends ChannelBase {
    public final ChannelOwner channel;
    public final ReceiveChannel receiver;

    @Override
    public final void onCancellation(Throwable cause) {
        if (this.receiver.remove())
            channel.getClass();
    }

    public RemoveReceiveOnCancel(ChannelOwner channelOwner, ReceiveChannel receiveChannel) {
        this.channel = channelOwner;
        this.receiver = receiveChannel;
    }

    @Override
    public final Object invoke(Object cause) {
        // The argument is cast to Throwable, so a cause of another type throws ClassCastException.
        // The method always returns Unit.INSTANCE.
        onCancellation((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "RemoveReceiveOnCancel[" + this.receiver + ']';
    }
}
