/*
 * An immutable event carrying the id of a newly created member.
 */
package com.yn.channel.member.domain;

public class MemberCreatedEvent {

    private final String id;

    public MemberCreatedEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
