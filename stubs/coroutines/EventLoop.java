// Stand-in for kotlinx.coroutines.EventLoop (renamed coroutines.EventLoop).
package coroutines;

public abstract class EventLoop {
}
