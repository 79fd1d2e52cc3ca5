/*
 * Holds one rowing session: a Room row with id, type, name and start time, plus an in-memory list
 * of rower samples and a derived summary, neither of which is stored in the table. Samples arrive
 * through add, which scales each one with the settings and drops those above the stroke-rate
 * cutoff. It then keeps only samples that show a new stroke or come after a five-second gap.
 * getLastParams turns the first and last kept samples into running totals. createSummary turns the
 * whole list into totals, averages and maxima after removing spikes with a five-sample window,
 * which applyFilter runs only as the settings allow.
 */
package org.solvofen.rowmate.data;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.utils.ConstantsUtil;

@Entity(tableName = "workout_sessions")
public class WorkoutSession {
  private static final String TAG = "WorkoutSession";
  /**
   * Longest wait, in milliseconds, before a sample with an unchanged stroke count is stored
   * anyway.
   */
  private static final int MAX_DATA_DELTA_TIME_MS = 5000;
  @PrimaryKey(autoGenerate = true)
  private Long id = null;
  @NonNull
  private final Type sessionType;
  private String sessionName = null;
  private Instant sessionTimestamp;

  @Ignore
  private WorkoutSummary summary;

  @Ignore
  private List<RowerData> dataList = new ArrayList<>();

  /**
   * Wall-clock time of the last stored sample, compared against MAX_DATA_DELTA_TIME_MS in add.
   */
  @Ignore
  private long lastSavedTime = 0L;

  @Ignore
  private Settings settings;

  public WorkoutSession(@NonNull Type sessionType) {
    this.sessionType = sessionType;
    this.sessionTimestamp = Instant.now();
  }

  public WorkoutSession(@NonNull Type sessionType, Settings settings) {
    this.sessionType = sessionType;
    this.sessionTimestamp = Instant.now();
    this.settings = settings;
  }

  // Getter e setter per id
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id= id;
  }

  public @NonNull Type getSessionType() {
    return sessionType;
  }

  public String getSessionName() { return sessionName; }

  public void setSessionName(String name) { this.sessionName = name; }

  public Instant getSessionTimestamp() {
    return sessionTimestamp;
  }

  public void setSessionTimestamp(Instant sessionTimestamp) {
    this.sessionTimestamp = sessionTimestamp;
  }

  public void setSettings(Settings settings) {
    this.settings = settings;
  }

  public List<RowerData> getDataList() {
    return this.dataList;
  }

  public void setDataList(List<RowerData> rowerData) {
    this.dataList = rowerData;
  }

  public void setSummary(WorkoutSummary workoutSummary) {
    this.summary = workoutSummary;
  }

  /**
   * Built once on first call and then cached, so samples added later do not change the returned
   * summary unless setSummary replaces it; building it also rewrites dataList.
   */
  public WorkoutSummary getSummary() {
    if (summary == null)
      summary = createSummary();
    return summary;
  }

  /**
   * Compares only the persisted columns, so sessions with different samples, summaries or settings
   * are equal when their row values match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WorkoutSession)) return false;
    WorkoutSession that = (WorkoutSession) o;
    return Objects.equals(id, that.id) &&
            sessionType == that.sessionType &&
            Objects.equals(sessionName, that.sessionName) &&
            Objects.equals(sessionTimestamp, that.sessionTimestamp);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, sessionType, sessionName, sessionTimestamp);
  }

  /**
   * Each type carries a string resource id used as its display label.
   */
  public enum Type {

    FREE_WORKOUT(R.string.type_free_workout),
    OVERLAY(R.string.type_overlay);

    private final int labelRes;

    Type(int labelRes) {
      this.labelRes = labelRes;
    }

    public int getLabelRes() {
      return labelRes;
    }

  }

  /**
   * Settings must be set before this is called, since their threshold is read directly. The first
   * sample is always stored. Example: with the last sample stored at 1000 ms, a sample with the
   * same stroke count at 4000 ms is dropped, and one at 6000 ms is kept.
   */
  public void add(RowerData newData) {
      RowerData adjustedData = newData.getScaledObj(settings);

      // A threshold of 0 disables the stroke-rate cutoff; a sample without stroke rate passes it.
      if (settings.getThresholdSpm() != 0 && adjustedData.getStrokeRate() != null
              && adjustedData.getStrokeRate() > settings.getThresholdSpm()) {
          return;
      }

      long currentTime = System.currentTimeMillis();
      if(this.dataList.isEmpty()) {
          this.dataList.add(adjustedData);
          this.lastSavedTime = currentTime;
          return;
      }

      Integer newStrokeCount = adjustedData.getStrokeCount();
      Integer lastStrokeCount = this.dataList.get(this.dataList.size() - 1).getStrokeCount();

      // A null stroke count on either side never counts as a new stroke, so such samples are
      // stored only through the time gap.
      boolean isNewStroke  = (newStrokeCount != null && lastStrokeCount != null
              && !newStrokeCount.equals(lastStrokeCount));
      boolean isInactive = (currentTime - lastSavedTime) >= MAX_DATA_DELTA_TIME_MS;

      if (!isNewStroke  && !isInactive ) {
          return;
      }

      this.dataList.add(adjustedData);
      this.lastSavedTime = currentTime;
      return;
  }

  /**
   * Throws when nothing has been stored, so callers must add at least one sample first.
   */
  public RowerData getLastParams() {
      if(this.dataList.isEmpty()) {
          throw new RuntimeException("la lista dei dati è vuota");
      }
      return buildSessionData();
  }

  private RowerData buildSessionData() {
    if (this.dataList.isEmpty()) {
      return null;
    }

    RowerData last = this.dataList.get(this.dataList.size() - 1);
    RowerData first = this.dataList.get(0);

    // Copying the last sample keeps its instantaneous values; only the cumulative counters are
    // replaced below.
    RowerData sessionData = new RowerData(last);

    // When the last sample carries a paused value, an empty sample is returned instead of totals.
    if (last.getPaused() != null) {
      return new RowerData(); // dati vuoti se in pausa
    }

    // Cumulative counters become amounts since the first stored sample: a last distance of 1500
    // and a first of 200 gives 1300.
    sessionData.setStrokeCount(safeDelta(last.getStrokeCount(), first.getStrokeCount()));
    sessionData.setTotalDistance(safeDelta(last.getTotalDistance(), first.getTotalDistance()));
    sessionData.setElapsedTime(safeDelta(last.getElapsedTime(), first.getElapsedTime()));
    sessionData.setTotalEnergy(safeDelta(last.getTotalEnergy(), first.getTotalEnergy()));

    return sessionData;
  }

  /**
   * Missing values count as 0, so a null first value returns the last value unchanged.
   */
  private int safeDelta(Integer v, Integer s) { return (v != null ? v : 0) - (s != null ? s : 0); }


  /**
   * An empty list gives all zeros and a null id. Otherwise totals are last-minus-first deltas, and
   * averages and maxima come from samples not flagged as paused.
   */
  public WorkoutSummary createSummary() {
    if (dataList.isEmpty()) {
      return new WorkoutSummary(null, sessionName, sessionType, sessionTimestamp, 0, 0, 0, 0,
              0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0);
    }

    RowerData first = dataList.get(0);
    RowerData last = dataList.get(dataList.size() -1);

    final int distance = safeDelta(last.getTotalDistance(), first.getTotalDistance());
    final int steps = safeDelta(last.getStrokeCount(), first.getStrokeCount());
    final int time = safeDelta(last.getElapsedTime(), first.getElapsedTime());
    final int totalEnergy = safeDelta(last.getTotalEnergy(), first.getTotalEnergy());

    Stat paceStat = new Stat();
    Stat powerStat = new Stat();
    Stat strokeRateStat = new Stat();
    Stat energyMinStat = new Stat();
    Stat heartRateStat = new Stat();
    Stat metStat = new Stat();
    Stat resistanceStat = new Stat();

    // Raw values are copied out first because the loop below sets spiked fields to null on the
    // sample objects. applyFilter reads these copies, so a neighbour that was already nulled does
    // not change how later samples are judged.
    Map<String, List<Integer>> dataMap = new HashMap<>();
    int size = dataList.size();

    dataMap.put("strokeRate", new ArrayList<>(size));
    dataMap.put("power", new ArrayList<>(size));
    dataMap.put("pace", new ArrayList<>(size));
    dataMap.put("energyPerMin", new ArrayList<>(size));
    dataMap.put("heartRate", new ArrayList<>(size));
    dataMap.put("met", new ArrayList<>(size));
    dataMap.put("resistance", new ArrayList<>(size));

    for (RowerData d : dataList) {
      dataMap.get("strokeRate").add(d.getStrokeRate());
      dataMap.get("power").add(d.getInstantaneousPower());
      dataMap.get("pace").add(d.getInstantaneousPace());
      dataMap.get("energyPerMin").add(d.getEnergyPerMinute());
      dataMap.get("heartRate").add(d.getHeartRate());
      dataMap.get("met").add(d.getMetabolicEquivalent());
      dataMap.get("resistance").add(d.getResistanceLevel());
    }

    // A new list over the same sample objects, so nulling a field here also changes the samples
    // seen through dataList.
    List<RowerData> filteredDataList = new ArrayList<>(dataList);

    for (int i = 0; i < dataList.size(); i++) {
      // Only samples whose paused flag is true are skipped; they count in no average or maximum.
      if (Boolean.TRUE.equals(dataList.get(i).getPaused()))
        continue;

      RowerData filteredData = filteredDataList.get(i);

      if (filteredData.getInstantaneousPace() != null) {
        // Each metric has its own spike threshold: 70 for pace, 8 for power, 10 for stroke rate
        // and 10000 for heart rate. A larger threshold lets bigger jumps through.
        Integer filteredPace = applyFilter(dataMap.get("pace"), i, 70);
        if (filteredPace == null)
          filteredData.setInstantaneousPace(null);
        // Pace at or above ConstantsUtil.MAX_INST_PACE stays on the sample but is left out of the
        // average.
        if (filteredPace != null && filteredPace < ConstantsUtil.MAX_INST_PACE)
          paceStat.add(filteredPace);
      }
      if (filteredData.getInstantaneousPower() != null) {
        Integer filteredPower = applyFilter(dataMap.get("power"), i, 8);
        if (filteredPower == null)
          filteredData.setInstantaneousPower(null);
        if (filteredPower != null)
          powerStat.addWithMax(filteredPower);
      }
      if (filteredData.getStrokeRate() != null) {
        Integer filteredStrokeRate = applyFilter(dataMap.get("strokeRate"), i, 10);
        if (filteredStrokeRate == null)
          filteredData.setStrokeRate(null);
        if (filteredStrokeRate != null)
          strokeRateStat.addWithMax(filteredStrokeRate);
      }
      if (filteredData.getEnergyPerMinute() != null) {
        // Energy per minute, MET and resistance are not spike-filtered; energy per minute is only
        // capped by ConstantsUtil.MAX_ENERGY_PER_MINUTE.
        Integer filteredEnergyMin = dataMap.get("energyPerMin").get(i);
        if (filteredEnergyMin != null && filteredEnergyMin < ConstantsUtil.MAX_ENERGY_PER_MINUTE)
          energyMinStat.add(filteredEnergyMin);
      }
      if (filteredData.getHeartRate() != null) {
        Integer filteredHeartRate = applyFilter(dataMap.get("heartRate"), i, 10000);
        if (filteredHeartRate == null)
          filteredData.setHeartRate(null);
        if (filteredHeartRate != null)
          heartRateStat.addWithMax(filteredHeartRate);
      }
      if (filteredData.getMetabolicEquivalent() != null) {
        Integer filteredMet = dataMap.get("met").get(i);
        if (filteredMet != null)
          metStat.add(filteredMet);
      }
      if (filteredData.getResistanceLevel() != null) {
        Integer filteredResistance = dataMap.get("resistance").get(i);
        if (filteredResistance != null)
          resistanceStat.addWithMax(filteredResistance);
      }
    }
    // The session now holds the copied list, whose samples have their spiked fields set to null.
    dataList = filteredDataList;
    // A maximum stays Integer.MIN_VALUE when no value of that metric was collected.
    return new WorkoutSummary(
            id,
            sessionName,
            sessionType,
            sessionTimestamp,
            distance,
            steps,
            time,
            totalEnergy,

            energyMinStat.avg(),

            paceStat.avg(),

            powerStat.avg(),
            strokeRateStat.avg(),
            powerStat.max,
            strokeRateStat.max,

            heartRateStat.avg(),
            heartRateStat.max,

            metStat.avg(),

            resistanceStat.avg(),
            resistanceStat.max
    );
  }

  /**
   * Returns null when the value at targetIndex is a spike, else the value. The first two and last
   * two indices are never filtered, nor is a value with a missing neighbour. A null settings counts
   * as filter on.
   */
  private Integer applyFilter(List<Integer> currentList, int targetIndex, int threshold) {
    if (settings == null || settings.isDataFilterOn()) {
      int windowSize = 5;
      // With a window of 5 the edge margin is 2, so in a list of 10 values only indices 2 to 7 are
      // checked.
      if ((targetIndex < (windowSize / 2)) || (targetIndex > currentList.size() - ((windowSize / 2) +1))) {
        return currentList.get(targetIndex);
      }

      int[] window = new int[windowSize];
      for (int i = 0; i < window.length; i++) {
        // A neighbour without this value leaves no window to judge by, so the value is kept.
        Integer v = currentList.get(targetIndex - 2 + i);
        if (v == null) return currentList.get(targetIndex);
        window[i] = v;
      }

      // delta prime e seconde derivate
      int[] deltas = new int[windowSize - 1];
      for (int i = 0; i < deltas.length; i++) {
        deltas[i] = window[i + 1] - window[i];
      }

      // Second difference of the first three values, times the absolute net change over the last
      // two steps.
      int delta2sum = (deltas[1] - deltas[0]) * Math.abs(deltas[2] + deltas[3]);

      // deviazione standard
      double sum = 0;
      for (int i : window) sum += i;
      double mean = sum / windowSize;

      double variance = 0;
      for (int i : window) variance += Math.pow(i - mean, 2);
      // Population standard deviation, dividing by all five values.
      double stdDev = Math.sqrt(variance / windowSize);

      // Equal values give a delta2sum of 0, so the result stays 0 rather than undefined.
      if (stdDev == 0) stdDev = 1e-9; // evita divisione per zero

      // Example: window [20,20,40,20,20] gives deltas [0,20,-20,0], delta2sum 20*20=400, mean 24
      // and standard deviation 8, so the value is 50. That is filtered for stroke rate (10) but
      // kept for pace (70).
      double normalizedJerk = Math.abs(delta2sum) / stdDev;

      if (normalizedJerk > threshold) {
        Log.w(TAG, String.format(
                "Valore filtrato: %d - finestra: [ %d %d %d %d %d ] → Δ = %d, Δnorm = %.1f",
                window[2],
                window[0], window[1], window[2], window[3], window[4],
                delta2sum, normalizedJerk));
        return null;
      }
    }
    return currentList.get(targetIndex);
  }

  /**
   * Running sum, count and maximum for one metric; avg returns 0 when nothing was added.
   */
  private static class Stat {
    private float sum = 0;
    private int count = 0;
    private int max = Integer.MIN_VALUE;

    public void add(float value) {
      sum += value;
      count++;
    }

    public void addWithMax(float value) {
      add(value);
      // The maximum is kept as an int, so a float value is truncated.
      max = Math.max(max, (int) value);
    }

    float avg() {
      return (count > 0) ? sum / count : 0;
    }
  }
}
