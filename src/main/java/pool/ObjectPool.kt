/*
 * Keeps up to maxSize reusable instances, 256 by default, in a fixed array used as a stack:
 * release pushes at index size, and acquire pops the top and nulls its slot.
 */
package pool

class ObjectPool<T : Any>(maxSize: Int) {
	
	val pool: Array<Any?>
	var size = 0
	
	init {
		require(maxSize > 0) {
			"The max pool size must be > 0"
		}
		pool = arrayOfNulls(maxSize)
	}
	
	constructor() : this(256)
	
	fun acquire(): T? {
		if (size > 0) {
			val index  = size - 1
			@Suppress("UNCHECKED_CAST")
			val result = pool[index] as T
			pool[index] = null
			size--
			return result
		}
		return null
	}
	
	fun release(instance: T) {
		if (size < pool.size) {
			val index = size
			pool[index] = instance
			size = index + 1
		}
	}
	
	fun releaseUnique(instance: T): Boolean {
		for (i in 0 until size) {
			// A duplicate found by identity throws IllegalStateException; false means only that
			// the pool is full.
			check(pool[i] !== instance) {
				"Already in the pool!"
			}
		}
		if (size < pool.size) {
			val index = size
			pool[index] = instance
			size = index + 1
			return true
		}
		return false
	}
}
