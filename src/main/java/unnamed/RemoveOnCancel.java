/*
 * Cancellation handler that calls remove on its Node when cancelled. invoke adapts the generic
 * callback by casting the cause to Throwable and returning NoResult.INSTANCE.
 */
package unnamed;

public final class RemoveOnCancel extends ChannelBase {
   public final Node node;

   public RemoveOnCancel(Node node) {
      this.node = node;
   }

   @Override
   public final void onCancel(Throwable cause) {
      this.node.remove();
   }

   @Override
   public final Object invoke(Object cause) {
      this.onCancel((Throwable)cause);
      return NoResult.INSTANCE;
   }

   public final String toString() {
      return "RemoveOnCancel[" + this.node + "]";
   }
}
