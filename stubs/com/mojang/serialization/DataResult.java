// Stand-in for DataFixerUpper's result of an encoding.
package com.mojang.serialization;

public record DataResult<R>(R result) {
    /**
     * Always returns the value here, since no result carries an error; DataFixerUpper's throws on
     * an error result.
     */
    public R getOrThrow() { return result; }
}
