// Stand-in for the TopOn ad SDK's native prepare info.
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
