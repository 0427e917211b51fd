/*
 * Carries one user's details and maps them through JAXB to a user XML element: namespace and name
 * as URIs, a lock flag, the creation time as text, optional tags and two password strings. The
 * element annotations sit on the getters. Every setter stores its value as passed, except setTags,
 * which replaces null with an empty list.
 */
package com.velletor.model.user;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Representation of user
 *
 */
@XmlRootElement(name = "user")
public class UserInfoRestRep {
    private URI namespace;
    private URI name;
    /**
     * As a primitive this defaults to false and is always written when marshalled, unlike the
     * object-typed fields.
     */
    private boolean locked;
    private String created;
    /**
     * No constructor sets this, so it stays null until setTags is called.
     */
    private List<UserTagParam> tags;
    private String centerapassword;
    private String swiftpassword;

    /**
     * The URI of the namespace to which the user belongs
     *
     */
    @XmlElement(required = true, name = "namespace")
    public URI getNamespace() {
        return namespace;
    }

    public void setNamespace(URI namespace) {
        this.namespace = namespace;
    }

    /**
     *  The name of the user
     *
     */
    @XmlElement(required = true, name = "name")
    public URI getName() {
        return name;
    }

    public void setName(URI name) {
        this.name = name;
    }

    /**
     *  Indicates if the user is locked
     *
     */
    @XmlElement(required = true, name = "locked")
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     *  The creation date of this user
     *
     */
    @XmlElement(required = true, name = "created")
    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     *  The tags of this user
     *
     */
    @XmlElementWrapper(required = false, name = "tags")
    @XmlElement(required = false, name = "tag")
    public List<UserTagParam> getTags() {
        // Written as a tags wrapper holding one tag element per entry; while the field is still
        // null, JAXB leaves the wrapper out.
        return tags;
    }

    public void setTags(List<UserTagParam> tags) {
        // A null argument becomes Collections.emptyList(), so getTags returns an empty list
        // instead of null, but adding to that list throws UnsupportedOperationException.
        if (tags != null) {
            this.tags = tags;
        } else {
            this.tags = Collections.emptyList();
        }
    }

    /**
     *  The Centera password of this user
     *
     */
    @XmlElement(required = true, name = "centerapassword")
    public String getCenterapassword() {
        return centerapassword;
    }

    public void setCenterapassword(String centerapassword) {
        this.centerapassword = centerapassword;
    }

    /**
     *  The password of swift user
     *
     */
    @XmlElement(required = true, name = "swiftpassword")
    public String getSwiftpassword() {
        return swiftpassword;
    }

    public void setSwiftpassword(String swiftpassword) {
        this.swiftpassword = swiftpassword;
    }
}
