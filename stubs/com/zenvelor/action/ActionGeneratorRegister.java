// Stand-in for the video editing engine's action module (filters, transitions, stickers), which is
// not in the tree: its register() adds no generators.
package com.zenvelor.action;

public class ActionGeneratorRegister {

    public static void register() {
    }
}
