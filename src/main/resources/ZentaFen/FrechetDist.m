function [cm, cSq] = FrechetDist(P, Q, dfcn)
% Discrete Frechet distance cm of curves P and Q (one point a row), and a coupling cSq that attains it.
if ischar(P), P = str2num(P); end
if ischar(Q), Q = str2num(Q); end
if nargin < 3
    dfcn = @(p, q) norm(p - q);
elseif ischar(dfcn)
    dfcn = str2func(dfcn);
end
if isempty(P) || isempty(Q)
    error('FrechetDist: P and Q must not be empty');
end
if size(P, 2) ~= size(Q, 2)
    error('FrechetDist: P and Q must have the same number of columns');
end
m = size(P, 1);
n = size(Q, 1);
% c(i + 1, j + 1) couples P(1:i, :) and Q(1:j, :); the Inf border leaves the first row and column one neighbour.
c = inf(m + 1, n + 1);
c(1, 1) = 0;
for i = 1:m
    for j = 1:n
        c(i + 1, j + 1) = max(dfcn(P(i, :), Q(j, :)), min([c(i, j + 1), c(i, j), c(i + 1, j)]));
    end
end
cm = c(end, end);
% Walk back from (m, n) to the cheapest predecessor each time.
i = m;
j = n;
cSq = [i j];
while i + j > 2
    [~, k] = min([c(i, j), c(i, j + 1), c(i + 1, j)]);
    i = i - (k ~= 3);
    j = j - (k ~= 2);
    cSq = [i j; cSq];
end
end
