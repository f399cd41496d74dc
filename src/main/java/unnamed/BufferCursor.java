/*
 * Positions a cursor at a byte offset inside a DataBuffer whose data lives in a circular linked
 * list of segments. After a seek, data, start and end expose the backing array and the readable
 * range from that offset to the end of its segment. seek walks from whichever known point is
 * closest: the head, the current segment, or the buffer's end. In read-write mode it first swaps a
 * shared segment for a private copy. The cursor must be attached (buffer non-null) before seek or
 * close, and close resets every field to its unset value.
 */
package unnamed;

import java.io.Closeable;

public final class BufferCursor implements Closeable {
   public DataBuffer buffer;
   public Segment segment;
   /**
    * A position of -1 together with start and end of -1 means the cursor is not on any segment.
    */
   public long position = -1L;
   public byte[] data;
   public int start = -1;
   public int end = -1;
   public boolean readWrite;

   /**
    * Returns the number of bytes from offset to the end of the segment that holds it, or -1 when
    * offset is -1 or exactly the buffer size.
    */
   public final int seek(long offset) {
      if(offset >= -1L) {
         DataBuffer buffer = this.buffer;
         long maxOffset = buffer.size;
         if(offset <= maxOffset) {
            if(offset != -1L && offset != maxOffset) {
               Segment min = buffer.head;
               Segment max = this.segment;
               long minOffset = 0L;
               if(max != null) {
                  // Buffer offset of the current segment's first byte. For example, position 100,
                  // start 30 and max.pos 10 give 80.
                  long segmentOffset = this.position - (long)(this.start - max.pos);
                  // A target before the current segment makes that segment the upper bound, with
                  // head as the lower bound. Otherwise the current segment is the lower bound and
                  // the walk falls back to head at size, reached backwards through head.prev.
                  if(segmentOffset > offset) {
                     maxOffset = segmentOffset;
                  } else {
                     minOffset = segmentOffset;
                     Segment current = max;
                     max = min;
                     min = current;
                  }
               } else {
                  max = min;
               }

               // Walks from whichever bound is nearer. With size 1000, offset 900 and no current
               // segment, 100 > 900 is false, so the walk goes backward from the tail.
               if(maxOffset - offset > offset - minOffset) {
                  // walk forward from the lower bound
                  while(true) {
                     // Offset just past min. The walk stops once the target falls inside min,
                     // which is [minOffset, nextOffset).
                     long nextOffset = (long)(min.limit - min.pos) + minOffset;
                     if(offset < nextOffset) {
                        break;
                     }

                     min = min.next;
                     minOffset = nextOffset;
                  }
               } else {
                  // walk backward from the upper bound
                  for(; maxOffset > offset; maxOffset -= (long)(max.limit - max.pos)) {
                     // The segment is stepped before its length is subtracted. Starting at head
                     // with maxOffset equal to size, the first pass moves to the tail and lands on
                     // the tail's start offset.
                     max = max.prev;
                  }

                  min = max;
                  minOffset = maxOffset;
               }

               if(this.readWrite && min.shared) {
                  // a shared segment is replaced by a private copy before it can be written
                  Segment copy = new Segment((byte[])min.data.clone(), min.pos, min.limit, false, true);
                  DataBuffer owner = this.buffer;
                  if(owner.head == min) {
                     owner.head = copy;
                  }

                  // Links the copy right after min and then unlinks min through copy.prev, so the
                  // copy takes min's exact place. head is redirected first because it would
                  // otherwise keep pointing at the unlinked segment.
                  min.push(copy);
                  copy.prev.pop();
                  min = copy;
               }

               this.segment = min;
               this.position = offset;
               this.data = min.data;
               // Converts the buffer offset to an array index. With offset 85, minOffset 80 and
               // min.pos 10, newStart is 15.
               int newStart = min.pos + (int)(offset - minOffset);
               this.start = newStart;
               this.end = min.limit;
               return this.end - newStart;
            } else {
               // Offset -1 or size points at no byte, so the cursor is cleared but remembers the
               // offset.
               this.segment = null;
               this.position = offset;
               this.data = null;
               this.start = -1;
               this.end = -1;
               return -1;
            }
         }
      }

      // Reached only for offsets below -1 or above size.
      throw new ArrayIndexOutOfBoundsException(String.format("offset=%s > size=%s", new Object[]{Long.valueOf(offset), Long.valueOf(this.buffer.size)}));
   }

   /**
    * Closing a cursor that is already detached throws instead of being a no-op.
    */
   public final void close() {
      if(this.buffer == null) {
         throw new IllegalStateException("not attached to a buffer");
      } else {
         this.buffer = null;
         this.segment = null;
         this.position = -1L;
         this.data = null;
         this.start = -1;
         this.end = -1;
      }
   }
}
