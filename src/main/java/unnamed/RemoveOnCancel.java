package unnamed;

public final class RemoveOnCancel extends ChannelBase {
   public final Node job;

   public RemoveOnCancel(Node job) {
      this.job = job;
   }

   @Override
   public final void onCancel(Throwable cause) {
      this.job.remove();
   }

   @Override
   public final Object invoke(Object cause) {
      this.onCancel((Throwable)cause);
      return NoResult.INSTANCE;
   }

   public final String toString() {
      return "RemoveOnCancel[" + this.job + "]";
   }
}
