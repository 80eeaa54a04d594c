/*
 * Supplies an empty array sized to the number of captured flows. It is a SongRef array when
 * $switching_field is 0 and a List array for any other value; for example, three flows give an
 * array of length 3.
 */
package app.media;

import app.data.SongRef;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class ArrayFactory implements Function0 {
    public final int $switching_field;
    public final Flow[] $this_combine;

    public ArrayFactory(Flow[] flowArr, int i) {
        this.$switching_field = i;
        this.$this_combine = flowArr;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$switching_field) {
            case 0:
                return new SongRef[this.$this_combine.length];
            default:
                return new List[this.$this_combine.length];
        }
    }
}
