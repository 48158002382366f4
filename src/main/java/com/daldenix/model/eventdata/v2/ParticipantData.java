/*
 * A list of participant details with a creation date. The date is held here as a double, while
 * ParticipantDetail holds its own as a string; both stay null or zero until set.
 */
package com.daldenix.model.eventdata.v2;

import java.io.Serializable;
import java.util.ArrayList;

public class ParticipantData implements Serializable{

	private static final long serialVersionUID = 3965875329656804758L;
	ArrayList<ParticipantDetail> data;
	double createdDate;
	public ArrayList<ParticipantDetail> getData() {
		return data;
	}
	public void setData(ArrayList<ParticipantDetail> data) {
		this.data = data;
	}
	public double getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(double createdDate) {
		this.createdDate = createdDate;
	}
}
