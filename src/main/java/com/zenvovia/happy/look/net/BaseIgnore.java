package com.zenvovia.happy.look.net;

/** Marks the beans that travel over the network, so they keep their field names as JSON keys. */
public interface BaseIgnore {
}
