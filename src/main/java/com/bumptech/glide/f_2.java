package com.bumptech.glide;

/** A reusable holder that a pool fills up front (MultiCallback kind 10 keeps them in a queue). */
public final class f_2 {
}
