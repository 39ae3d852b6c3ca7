/*
 * An event-sourced aggregate whose state is set only by replaying its own events.
 */
package com.yn.channel.member.domain;

import org.axonframework.commandhandling.model.AggregateIdentifier;
import org.axonframework.eventsourcing.EventSourcingHandler;

import static org.axonframework.commandhandling.model.AggregateLifecycle.apply;

/**
 * @Description: Member聚合
 */
public class Member {

    @AggregateIdentifier
    private String id;

    /**
     * Lets the framework create an empty instance before it replays stored events onto it.
     */
    public Member() {
    }

    public Member(String id) {
        apply(new MemberCreatedEvent(id));
    }

    /**
     * The id is set here rather than in the constructor, so replay on load restores it.
     */
    @EventSourcingHandler
    public void on(MemberCreatedEvent event) {
        this.id = event.getId();
    }
}
