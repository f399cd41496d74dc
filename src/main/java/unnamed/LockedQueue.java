/*
 * QueueBase subclass that records an owner object, volatile so other threads see updates, and
 * prints it in toString.
 */
package unnamed;

public final class LockedQueue extends QueueBase {
   public volatile Object owner;

   public LockedQueue(Object owner) {
      this.owner = owner;
   }

   public final String toString() {
      return "LockedQueue[" + this.owner + "]";
   }
}
