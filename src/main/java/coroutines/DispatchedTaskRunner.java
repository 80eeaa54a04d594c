/*
 * Single-method interface taking an O3.r_2 task and an integer mode.
 */
package coroutines;

public interface DispatchedTaskRunner {
    void execute(O3.r_2 task, int mode);
}
