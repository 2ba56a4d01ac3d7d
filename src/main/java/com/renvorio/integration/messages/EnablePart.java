/*
 * Command naming a part to enable, given as a string.
 */
package com.renvorio.integration.messages;

public class EnablePart extends AbstractCommandMessage {

	public final String part;

	public EnablePart(String part) {
		this.part = part;
	}
}
