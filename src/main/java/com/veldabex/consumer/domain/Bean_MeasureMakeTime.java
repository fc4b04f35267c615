/*
 * Holds a measurer's schedule as a response envelope: code, message and time come from
 * MySerializable, and data holds one MeasureMakeTime with two separate lists, datelist and
 * timelist. The code keeps no link between the two lists. Each level has its own toString, so
 * logging the envelope prints every date and time entry.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 量体师具体时间及状态
 * */
public class Bean_MeasureMakeTime extends MySerializable{

    public MeasureMakeTime data;

    @Override
    public String toString() {
        return "Bean_MeasureMakeTime [data=" + data + ", code=" + code + ", message=" + message + ", time=" + time + "]";
    }

    /**
     * toString labels the lists dataList and timeList rather than datelist and timelist, so log
     * searches must use those labels.
     */
    public class MeasureMakeTime implements Serializable {

        public List<MeasureMakeTimeDate> datelist;

        public List<MeasureMakeTimeTime> timelist;

        @Override
        public String toString() {
            return "MeasureMakeTime [dataList=" + datelist + ", timeList=" + timelist + "]";
        }

        public class MeasureMakeTimeDate implements Serializable {
            public String date;
            public String nextus;
            @Override
            public String toString() {
                return "MeasureMakeTimeDate [date=" + date + ", nextus=" + nextus + "]";
            }
        }

        public class MeasureMakeTimeTime implements Serializable {
            public String time;
            public String state;
            @Override
            public String toString() {
                return "MeasureMakeTimeTime [time=" + time + ", state=" + state + "]";
            }
        }
    }
}
