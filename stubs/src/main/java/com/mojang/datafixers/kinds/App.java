// Small working replacement for DataFixerUpper: only what the mod calls.
package com.mojang.datafixers.kinds;

public interface App<F, A> {}
