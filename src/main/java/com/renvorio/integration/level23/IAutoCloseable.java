package com.renvorio.integration.level23;

import java.awt.EventQueue;

import javax.swing.JDialog;

/**
 * This interface defines a closable object, which might be automatically closed.
 */
public interface IAutoCloseable {

	/** Used to inform that a dialog should be automatically closed. **/
	void autoClose();

	/** This method is deprecated. Rather use autoClose. **/
	@Deprecated
	default void close() {
		// Forwards to autoClose, so implementers only need to override autoClose.
		autoClose();
	}

	/**
	 * Extended JDialog class that implements the IAutoCloseable interface.<br/>
	 * Use this class in order to mark this dialog that it can be closed automatically.<br/>
	 * Use the <code>autoClose</code> method to really close the dialog automatically.
	 */
	public class Dialog extends JDialog implements IAutoCloseable {
		/** The name of the client property that holds the IAutoCloseable used to close the dialog **/
		public static final String NAME = "dialog.autoclose";

		/**
		 * Makes this dialog closeable automatically.
		 *
		 * @param dialog dialog
		 */
		public static void makeAutoClosable(JDialog dialog) {
			// The default closeable only hides the dialog through setVisible(false); it does not
			// dispose it.
			makeAutoClosable(dialog, new IAutoCloseable() {
				@Override
				public void autoClose() {
					autoCloseOnEDT(dialog);
				}
			});
		}

		/**
		 * Makes this dialog closeable automatically.
		 *
		 * @param dialog dialog
		 * @param closeable listener that is invoked, when dialog shall be closed.
		 */
		public static void makeAutoClosable(JDialog dialog, IAutoCloseable closeable) {
			// Stored on the root pane under NAME; calling again replaces the earlier closeable.
			dialog.getRootPane().putClientProperty(NAME, closeable);
		}

		/** This method is deprecated. Rather use autoClose. **/
		@Deprecated
		public static boolean close(JDialog dialog) {
			return autoClose(dialog);
		}

		/**
		 * Tries to close the specified dialog.<br/>
		 * Only works, when the dialog was made auto closable, or implements IAutoCloseable.
		 *
		 * @param dialog Dialog Object to be closed
		 * @return true when dialog was closed using IAutoCloseable.autoClose(), otherwise false.
		 */
		public static boolean autoClose(JDialog dialog) {
			// A dialog that implements IAutoCloseable itself takes precedence; the client property
			// is checked only otherwise.
			if (dialog instanceof IAutoCloseable) {
				((IAutoCloseable) dialog).autoClose();
				return true;
			}
			Object c = dialog.getRootPane().getClientProperty(NAME);
			if (c instanceof IAutoCloseable) {
				((IAutoCloseable) c).autoClose();
				return true;
			}
			return false;
		}

		/**
		 * Close the dialog on the event dispatch thread.
		 */
		private static void autoCloseOnEDT(JDialog dialog) {
			// Hide directly on the event dispatch thread, because invokeAndWait throws an Error
			// when called from it.
			if (EventQueue.isDispatchThread()) {
				dialog.setVisible(false);
			} else {
				try {
					// Blocks the calling thread until the dialog is hidden; exceptions are not
					// passed to the caller.
					EventQueue.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							dialog.setVisible(false);
						}
					});
				} catch (Exception ex) {
					// ignore
				}
			}
		}

		/**
		 * Closes this dialog on the event dispatch thread.
		 */
		@Override
		public void autoClose() {
			autoCloseOnEDT(this);
		}
	}
}
