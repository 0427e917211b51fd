/*
 * Holds a list of retention class details and maps it through JAXB to a retention_classes XML
 * root, with each entry written as its own retention_class element.
 */
package com.velletor.model.retention;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Representation class for a list of retention classes.
 */
@XmlRootElement(name = "retention_classes")
public class RetentionClassListRep {

    private List<RetentionClassInfoRep> retentionClasses;

    /**
     * Default constructor.
     */
    public RetentionClassListRep() {
        // Starting with an empty list means a fresh instance, including one that JAXB builds
        // before unmarshalling, returns an empty list rather than null.
        this.retentionClasses = new ArrayList<>();
    }

    /**
     * Constructor
     *
     * @param retentionClasses a list of retention class details.
     */
    public RetentionClassListRep(
            List<RetentionClassInfoRep> retentionClasses) {
        // The given list is stored as passed, so a null argument leaves the getter returning null.
        this.retentionClasses = retentionClasses;
    }

    /**
     * With no wrapper annotation, each list entry becomes a retention_class element directly under
     * the root element.
     */
    @XmlElement(name = "retention_class")
    public List<RetentionClassInfoRep> getRetentionClasses() {
        return retentionClasses;
    }

    public void setRetentionClasses(
            List<RetentionClassInfoRep> retentionClasses) {
        this.retentionClasses = retentionClasses;
    }
}
