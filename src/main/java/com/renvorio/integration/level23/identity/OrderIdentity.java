/*
 * Holds an order's accession and placer numbers, either of which may be null, plus a mutable list
 * of the PatientIdentity objects attached to it.
 */
package com.renvorio.integration.level23.identity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderIdentity implements Serializable {

    private static final long serialVersionUID = 5760333812238971480L;

    private String accessionNumber;

    private String orderPlacerNumber;

    /**
     * Created eagerly, so getPatientIdentities never returns null. The getter hands out this live
     * list itself.
     */
    private List<PatientIdentity> patientIdentities = new ArrayList<PatientIdentity>();

    public OrderIdentity() {
        this(null, null);
    }

    public OrderIdentity(String accessionNumber) {
        this(accessionNumber, null);
    }

    public OrderIdentity(String accessionNumber, String orderPlacerNumber) {
        this.accessionNumber = accessionNumber;
        this.orderPlacerNumber = orderPlacerNumber;
    }

    public String getAccessionNumber() {
        return accessionNumber;
    }

    public String getOrderPlacerNumber() {
        return orderPlacerNumber;
    }

    public void addPatientIdentity(PatientIdentity patientIdentity) {
        patientIdentities.add(patientIdentity);
    }

    /**
     * PatientIdentity does not override equals, so this matches by reference and removes only the
     * first occurrence of that exact object.
     */
    public void removePatientIdentity(PatientIdentity patientIdentity) {
        patientIdentities.remove(patientIdentity);
    }

    public List<PatientIdentity> getPatientIdentities() {
        return patientIdentities;
    }

}
