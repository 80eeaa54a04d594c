// Stand-in for kotlinx.coroutines.scheduling.DefaultIoScheduler (renamed Q3.e_2); hands on to Dispatchers.IO.
package Q3;

public final class e_2 extends d_2 {
    public e_2() {
        super(kotlinx.coroutines.Dispatchers.getIO());
    }
}
