/*
 * Holds, in final public fields, an actor with its registered name and whether it takes part in a
 * jumpstart start; the three-argument constructor leaves properties null.
 */
package com.renvorio.integration.impl;

import com.renvorio.integration.ext.IActor;

import java.util.Properties;

public class ActorInfo {
    public final IActor actor;
    public final String name;
    public final boolean inJumpstart;
    public final Properties properties;

    public ActorInfo(IActor actor, String name, boolean jumpstart) {
        this.actor = actor;
        this.name = name;
        this.inJumpstart = jumpstart;
        this.properties = null;
    }

    public ActorInfo(IActor actor, String name, boolean jumpstart,
                     Properties properties) {
        this.actor = actor;
        this.name = name;
        this.inJumpstart = jumpstart;
        this.properties = properties;
    }
}
