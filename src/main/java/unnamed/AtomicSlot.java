/*
 * Tracks whether a slot is taken through one volatile state field: tryAllocate claims it only
 * while the field is null, and clearState empties it again and returns an empty continuation
 * array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicSlot extends SlotBase {
  public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
      AtomicSlot.class, Object.class, "_state");
  
  volatile Object _state = null;
  
  @Override
  public final boolean tryAllocate(SlotOwner node) {
    StateSlotOwner node0 = (StateSlotOwner)node;
    if (_state != null)
      return false; 
    _state = FlowInternals.ALLOCATED;
    return true;
  }
  
  @Override
  public final SlotContinuation[] clearState(SlotOwner node) {
    StateSlotOwner node0 = (StateSlotOwner)node;
    _state = null;
    return FlowInternals.EMPTY_CONTINUATIONS;
  }
}
