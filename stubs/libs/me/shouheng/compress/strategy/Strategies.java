// Stand-in for the image compressor: the strategies on offer.
package me.shouheng.compress.strategy;

import me.shouheng.compress.Compressor;

public final class Strategies {

    public static Compressor compressor() {
        return new Compressor();
    }
}
