/*
 * Models a fitness option response in which data holds a Fitness whose fitnesses list has one
 * FitnessItem per option. toString chains from the outer bean down to each item.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

public class Bean_Fitness extends MySerializable{
	
	public Fitness data;
	
	
	public class Fitness  implements Serializable{
		
		public List<FitnessItem> fitnesses;
		
		public class FitnessItem  implements Serializable{
			
			public String fitnessName;
			public String fitness;
			public String fitness_id;
			public String restrict_ids;
			public String type_id;
			
			
			@Override
			public String toString() {
				return "FitnessItem [fitnessName=" + fitnessName + ", fitness=" + fitness + "]";
			}
			
			
		}
		
		
		@Override
		public String toString() {
			return "Fitness [fitnesses=" + fitnesses + "]";
		}
		
		
	}

	
	@Override
	public String toString() {
		// Prints code, message and time, inherited from MySerializable, alongside data. Each item
		// shows only fitnessName and fitness.
		return "Bean_Fitness [data=" + data + ", code=" + code + ", message=" + message + ", time=" + time + "]";
	}
	
	
	
}
