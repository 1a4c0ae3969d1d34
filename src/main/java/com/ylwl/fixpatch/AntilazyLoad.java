package com.ylwl.fixpatch;

/**
 * Hot-fix marker: classes name it in a block that never runs, so that they are not pre-verified
 * against their own dex and a patch may replace them.
 */
public class AntilazyLoad {
}
