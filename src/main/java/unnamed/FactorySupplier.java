/*
 * Supplies an object chosen by mode on each get call, passing the stored int to that call. Modes 0
 * and 1 use two AsynchronousMediaCodecAdapter.Factory methods, mode 2 uses Striped.b, and any
 * other mode uses Striped.a.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class FactorySupplier implements Supplier {
    public FactorySupplier(int stripes, int mode){
        this.mode=mode;
        this.stripes=stripes;
    }
    public final int mode,stripes;
    @Override
    public final Object get(){
        return this.mode==0 ? AsynchronousMediaCodecAdapter.Factory.a(this.stripes) : this.mode==1 ? AsynchronousMediaCodecAdapter.Factory.A(this.stripes) : this.mode==2 ? Striped.b(this.stripes) : Striped.a(this.stripes);
    }
}
