// Stand-in for androidx.activity.result.ActivityResultCallback (renamed f.b_2; h = onActivityResult).
package f;

public interface b_2 {
    void h(Object result);
}
