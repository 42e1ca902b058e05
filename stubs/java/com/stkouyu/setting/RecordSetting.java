// Stand-in for the com.stkouyu speech-evaluation SDK (SkEgn), which is not served here: settings of one recording and its evaluation.
package com.stkouyu.setting;

public class RecordSetting {
    private String coreType = "sent.eval";
    private String refText = "";
    private long duration = 20_000;
    private int sampleRate = 16000;
    private int scale = 100;
    private double precision = 1.0;
    private double slack;
    private int agegroup = 3;
    private int audioSource;

    public String getCoreType() { return coreType; }
    public void setCoreType(String coreType) { this.coreType = coreType; }
    public String getRefText() { return refText; }
    public void setRefText(String refText) { this.refText = refText == null ? "" : refText; }
    /** Longest recording in milliseconds. */
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }

    /**
     * Accepted for the SDK's API: here recording is always mono, the volume is always reported, word scores are
     * always in the result, and there is no seek / reference-length tuning.
     */
    public void setChannel(int channel) { }
    public void setNeedSoundIntensity(boolean needSoundIntensity) { }
    public void setNeedWordScoreInParagraph(boolean need) { }
    public void setSeek(int seek) { }
    public void setRef_length(int refLength) { }
    public int getSampleRate() { return sampleRate; }
    public void setSampleRate(int sampleRate) { this.sampleRate = sampleRate; }
    /** Highest score. */
    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }
    /** Scores are rounded to multiples of this. */
    public double getPrecision() { return precision; }
    public void setPrecision(double precision) { this.precision = precision; }
    /** -1..1: negative is stricter, positive more lenient. */
    public double getSlack() { return slack; }
    public void setSlack(double slack) { this.slack = slack; }
    /** 1 = young child, 2 = older child, 3 = adult: children are allowed to speak more slowly. */
    public int getAgegroup() { return agegroup; }
    public void setAgegroup(int agegroup) { this.agegroup = agegroup; }
    /** A MediaRecorder.AudioSource value. */
    public int getAudioSource() { return audioSource; }
    public void setAudioSource(int audioSource) { this.audioSource = audioSource; }
}
