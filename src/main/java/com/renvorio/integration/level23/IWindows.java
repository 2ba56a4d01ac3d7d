package com.renvorio.integration.level23;

import com.renvorio.integration.ext.ExtendedFuture;
import com.renvorio.integration.level23.result.Result;

/**
 * This interface controls the visibility of IA or LA
 */
public interface IWindows extends ILevelIntegration{
	/**
	 * Bring IA or LA or both to the foreground
	 *
	 * @param screen screen
	 * @return an error will be returned if not handled
	 */
	ExtendedFuture< Result > bringToForeground(Screen screen);

	/**
	 * Activate and display component
	 *
	 * @param component component
	 * @return an error will be returned if not handled
	 */
	ExtendedFuture< Result > display(Component component);
	
	/**
	 * Minimize IA or LA or both.
	 *
	 * @param screen screen
	 * @return an error will be returned if not handled
	 */
	ExtendedFuture< Result > minimize(Screen screen);

	/**
	 * Maximize IA or LA or both.
	 *
	 * @param screen screen
	 * @return an error will be returned if not handled
	 */
	ExtendedFuture< Result > maximize(Screen screen);

	/**
	 * Show both LA and IA
	 *
	 * @param screen screen
	 * @return an error will be returned if not handled
	 */
	ExtendedFuture< Result > restore(Screen screen);
}
