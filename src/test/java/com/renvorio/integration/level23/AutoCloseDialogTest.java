/*
 * Shows a plain JDialog and an IAutoCloseable.Dialog. It checks that autoClose returns false and
 * leaves the plain dialog visible until makeAutoClosable marks it, while the IAutoCloseable.Dialog
 * is hidden directly. The finally block disposes both windows even when an assertion fails.
 */
package com.renvorio.integration.level23;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

/** Dialogs closed automatically (needs a display) */
class AutoCloseDialogTest {

	@Test
	void autoCloseHidesDialogsMadeClosableAndAutoClosableDialogs() {
		JDialog dialog = new JDialog();
		IAutoCloseable.Dialog closeable = new IAutoCloseable.Dialog();
		try {
			dialog.setVisible(true);
			closeable.setVisible(true);
			assertFalse(IAutoCloseable.Dialog.autoClose(dialog));
			assertTrue(dialog.isVisible());

			// Marking is what lets autoClose hide the plain dialog, and its true result reports
			// that it acted.
			IAutoCloseable.Dialog.makeAutoClosable(dialog);
			assertTrue(IAutoCloseable.Dialog.autoClose(dialog));
			assertFalse(dialog.isVisible());
			assertTrue(IAutoCloseable.Dialog.autoClose(closeable));
			assertFalse(closeable.isVisible());
		} finally {
			dialog.dispose();
			closeable.dispose();
		}
	}
}
